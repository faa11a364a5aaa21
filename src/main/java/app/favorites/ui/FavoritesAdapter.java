/*
 * RecyclerView adapter for favorited items. Each row shows a thumbnail, name, brief and a
 * formatted price, read from the base adapter's dataList by position. Only the open button gets a
 * click listener. It is attached once per holder in onCreateViewHolder, while onBindViewHolder
 * stores the row position in that button's tag so a click handler can tell which row was hit.
 */
package app.favorites.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;

import com.dravoza.bosunmall.service.bean.entity.CollectItem;
import com.wanshiruyi.zhshop.R;

/**
 * 收藏列表的 Adapter
 */
public class FavoritesAdapter extends
        BaseRecyclerAdapter<CollectItem, FavoritesAdapter.FavoritesViewHolder> {

    public FavoritesAdapter(Context context){
        super(context);
    }

    /**
     * 设置条目“查看”的点击监听
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        // Hands the listener to the base adapter. Clicks on each row's open button are routed to
        // the base class's onClick.
        setClickListener(listener);
    }

    @NonNull
    @Override
    public FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_mine_favorites, parent, false);
        FavoritesViewHolder holder = new FavoritesViewHolder(view);

        // Attached once per created holder, not on each bind, so the clicked row's position has to
        // come from the tag written in onBindViewHolder.
        holder.openView.setOnClickListener(v -> onClick(v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoritesViewHolder holder,
                                 int position) {

        // Tags are rewritten on every bind because a recycled holder moves to other positions. A
        // stale tag would point a click at the wrong item.
        holder.itemView.setTag(position);
        holder.openView.setTag(position);

        CollectItem item = dataList.get(position);
        holder.titleView.setText(item.getName());
        holder.briefView.setText(item.getBrief());
        // Glide loads the thumbnail through the base adapter's context reference.
        Glide.with(contextRef.get())
                .load(item.getThumb())
                .into(holder.thumbView);
        holder.priceView.setText(TextFormatUtil.formatPriceSpan(item.getPrice(), holder.priceView.getTextSize()));
    }

    public static class FavoritesViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbView;
        public TextView titleView;
        public TextView priceView;
        public TextView briefView;
        public TextView openView;
        public TextView uncheckedView;

        public FavoritesViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumbnail);
            titleView = itemView.findViewById(R.id.tv_title);
            briefView = itemView.findViewById(R.id.tv_brief);
            priceView = itemView.findViewById(R.id.tv_price);
            openView = itemView.findViewById(R.id.tv_open);
            uncheckedView = itemView.findViewById(R.id.tv_unchecked);
        }
    }
}
