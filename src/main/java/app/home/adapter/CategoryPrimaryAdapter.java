/*
 * Single-selection list of top-level categories: a click records the tapped row's position, passes
 * the row view to the listener given at construction, then rebinds every row so the highlight
 * color and selected state move to the new row.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.wanshiruyi.zhshop.R;

public class CategoryPrimaryAdapter extends BaseRecyclerAdapter<CategoryResponse.CategoryData, CategoryPrimaryAdapter.PrimaryCategoryViewHolder> implements View.OnClickListener {

    public View.OnClickListener listener;
    /**
     * Starts at 0 so the first category is highlighted before any click.
     */
    public int selectedPosition;
    public int selectedColor;
    public int normalColor;

    public CategoryPrimaryAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        selectedPosition = 0;
        // Both colors are resolved once here rather than on every bind.
        selectedColor = ContextCompat.getColor(context, R.color.White);
        normalColor = ContextCompat.getColor(context, R.color.Gray4);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final PrimaryCategoryViewHolder holder, int position) {
        // This tag is what onClick reads to learn which row was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(selectedPosition == position);
        holder.title.setText(dataList.get(position).getName());
        holder.title.setTextColor(selectedPosition == position ? selectedColor : normalColor);
    }

    @Override
    public PrimaryCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_primary_categories_list, parent, false);
        PrimaryCategoryViewHolder holder = new PrimaryCategoryViewHolder(view);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // Updated before the listener runs so it can read the new selection; notifyDataSetChanged
        // then repaints both the old and the new row.
        selectedPosition = (int) v.getTag();
        listener.onClick(v);
        notifyDataSetChanged();
    }

    public static class PrimaryCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public PrimaryCategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }



}
