/*
 * Lists settings rows built from plain strings; the cache-clearing row also shows how much cache
 * space can be freed. Each row uses the shared setting layout. Its tips view shows the string and
 * forwards clicks to the base adapter's onClick.
 */
package app.ui.settings;

import android.content.Context;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.databinding.SectionHeaderBindingBase;
import app.base.SimpleListAdapter;
import app.common.CacheUtil;

import com.wanshiruyi.zhshop.R;

public class CacheSettingAdapter extends SimpleListAdapter<String, SimpleListAdapter.BindingHolder<SectionHeaderBindingBase>> {

    public CacheSettingAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BindingHolder<SectionHeaderBindingBase> holder, int position) {
        String text = dataList.get(position);
        holder.itemView.setTag(position);
        holder.getBinding().tips.setOnClickListener(view -> onClick(view));
        holder.getBinding().tips.setText(text);
        // Only the row whose text equals "清理缓存" computes the cache size, and it does so on every
        // bind. Every other row clears title, so a recycled holder shows no stale size.
        if (text.equals("清理缓存")) {
            holder.getBinding().title.setText(String.format("可释放%s", CacheUtil.getCacheSize(contextRef.get())));
        } else {
            holder.getBinding().title.setText(null);
        }
    }

    @Override
    public BindingHolder<SectionHeaderBindingBase> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_setting, parent, false));
    }
}
