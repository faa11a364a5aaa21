/*
 * Binds SettingItem entries into setting rows, showing each item's title in tips and its value in
 * title. Clicks on tips are forwarded to the base adapter's onClick.
 */
package app.ui.settings;

import android.content.Context;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.databinding.SectionHeaderBindingBase;
import app.base.SimpleListAdapter;
import app.mine.settings.SettingItem;

import com.wanshiruyi.zhshop.R;

public class SettingMenuAdapter extends SimpleListAdapter<SettingItem, SimpleListAdapter.BindingHolder<SectionHeaderBindingBase>> {
    public SettingMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BindingHolder<SectionHeaderBindingBase> holder, int position) {
        // The row tag holds its list position.
        holder.itemView.setTag(position);
        holder.getBinding().tips.setText(getData(position).getTitle());
        holder.getBinding().title.setText(getData(position).getValue());
    }

    @Override
    public BindingHolder<SectionHeaderBindingBase> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<SectionHeaderBindingBase> bindingHolder = new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_setting, parent, false));
        // The listener is wired once per created holder rather than on every bind.
        bindingHolder.getBinding().tips.setOnClickListener(view -> onClick(view));
        return bindingHolder;
    }
}
