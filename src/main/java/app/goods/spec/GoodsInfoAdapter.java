/*
 * RecyclerView adapter that lists a product's spec entries as name/value rows. setData replaces
 * the list through the base adapter, and each bind reads that list by position.
 */
package app.goods.spec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.wanshiruyi.zhshop.R;

import java.util.List;

public class GoodsInfoAdapter extends
        BaseRecyclerAdapter<GoodsDetailResponse.GoodsDetail.SpuSpecData,
                GoodsInfoAdapter.GoodsInfoViewHolder> {

    public GoodsInfoAdapter(Context context){
        super(context);
    }

    public void setData(List<GoodsDetailResponse.GoodsDetail.SpuSpecData> data) {
        setDataList(data);
    }

    @NonNull
    @Override
    public GoodsInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = getInflater().inflate(R.layout.item_goods_information, parent, false);
        return new GoodsInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsInfoViewHolder holder,
                                 int position) {

        GoodsDetailResponse.GoodsDetail.SpuSpecData item = dataList.get(position);
        holder.nameView.setText(item.getName());
        holder.valueView.setText(item.getValue());
    }

    public static class GoodsInfoViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView valueView;

        public GoodsInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_key shows the entry's name and tv_value its value.
            nameView = itemView.findViewById(R.id.tv_key);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }
}
