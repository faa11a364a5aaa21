/*
 * Renders home-page shortcut entries as a label and an icon loaded with Glide. Click handling is
 * handed to the base class through bindClickListener, and each bind stores the item's position in
 * the item view's tag.
 */
package home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import com.dravoza.bosunmall.service.bean.s2c.HomePageDataResponse;
import com.wanshiruyi.zhshop.R;

/**
 * 首页入口
 */
public class EntranceAdapter extends BaseRecyclerAdapter<HomePageDataResponse.ShortcutData, EntranceAdapter.EntranceViewHolder> {

    public EntranceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        // The position tag is set on every bind so that a reused view reports its current item.
        holder.itemView.setTag(position);
        HomePageDataResponse.ShortcutData shortcutData = dataList.get(position);
        holder.titleView.setText(shortcutData.getLabel());
        Glide.with(contextRef.get()).load(shortcutData.getIcon()).into(holder.iconView);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_home_entrance, parent, false);
        // Click behaviour comes from BaseRecyclerAdapter rather than from this adapter.
        bindClickListener(view);
        return new EntranceViewHolder(view);
    }

    /**
     * Holds the icon and title views, found once by id.
     */
    public static class EntranceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
        }
    }

}
