/*
 * Lists goods rows from item_common_goods, filling only each row's title with the goods name and
 * tagging the row with its position. This adapter is registered as the click listener of every row
 * view at inflation time.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.wanshiruyi.zhshop.R;

public class GoodsAdapter extends BaseRecyclerAdapter<Goods, GoodsAdapter.GoodsViewHolder> implements View.OnClickListener {

    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        // Re-tagged on each bind because a recycled view may now show a different position.
        holder.itemView.setTag(position);
        holder.title.setText(dataList.get(position).getName());
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the context held by contextRef instead of the base class's getInflater.
        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_common_goods, parent, false);
        view.setOnClickListener(this);
        GoodsViewHolder holder = new GoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the card's seven child views, found once per inflated view; onBindViewHolder fills
     * title.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView hotIcon;
        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public TextView price;
        public TextView originPrice;
        public ImageView cartButton;

        public GoodsViewHolder(View view) {
            super(view);
            hotIcon = view.findViewById(R.id.hot_icon);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            price = view.findViewById(R.id.price);
            originPrice = view.findViewById(R.id.origin_price);
            cartButton = view.findViewById(R.id.cart);
        }
    }



}
