/*
 * Lists delivery tracking entries, one row per ExpressItemData from the item_order_delivery_detail
 * layout. Each row shows the entry's status as its title and its time as its subtitle.
 */
package app.order;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.base.SimpleListAdapter;
import app.databinding.TextImageBinding;

import com.dravoza.bosunmall.service.bean.entity.ExpressItemData;
import com.wanshiruyi.zhshop.R;

public class ExpressDetailAdapter extends SimpleListAdapter<ExpressItemData, SimpleListAdapter.BindingHolder<TextImageBinding>> {
    public ExpressDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<TextImageBinding> holder, int i) {
        // Stores the position on the row root, the same way the other list adapters do.
        holder.getBinding().getRoot().setTag(i);
        holder.getBinding().subtitleText.setText(getData(i).getTime());
        holder.getBinding().titleText.setText(getData(i).getStatus());
    }

    @NonNull
    @Override
    public BindingHolder<TextImageBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params but with attachToParent false, since
        // RecyclerView adds the row itself.
        return new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_delivery_detail, viewGroup, false));
    }
}
