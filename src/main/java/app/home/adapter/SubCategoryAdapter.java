/*
 * Shows sub-categories as icon-and-name tiles; tapping a tile opens SearchResultActivity with the
 * category name as the search keyword. The row's position is tagged on bind and read back in
 * onClick to find the tapped item, and this adapter serves as both click and long-click listener
 * for every tile.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.dravoza.bosunmall.module.search.SearchResultActivity;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.wanshiruyi.zhshop.R;

public class SubCategoryAdapter extends BaseRecyclerAdapter<CategoryResponse.CategoryData, SubCategoryAdapter.SubCategoryViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Held alongside the base class's contextRef; used for inflation and for starting the search
     * screen.
     */
    public Context context;

    public SubCategoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final SubCategoryViewHolder holder, int position) {
        holder.itemView.setTag(position);
        CategoryResponse.CategoryData data = dataList.get(position);
        holder.title.setText(data.getName());
        // Crops to fill, then rounds the corners with a 30-pixel radius, the same treatment as the
        // banner slides.
        Glide.with(contextRef.get()).load(data.getIconUrl())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(30)))
                .into(holder.icon);

    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_categories_list_subitem, parent, false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        SubCategoryViewHolder holder = new SubCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // The tag was set in onBindViewHolder, so this is the position as of the last bind.
        int position = (int) v.getTag();
        CategoryResponse.CategoryData data = dataList.get(position);
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", data.getName());
        context.startActivity(intent);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so nothing is handled here.
        return false;
    }

    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public SubCategoryViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }



}
