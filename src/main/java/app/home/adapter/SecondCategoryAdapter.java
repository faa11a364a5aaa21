/*
 * Lists second-level categories, each row showing its name above a nested grid of its children.
 * Every holder gets its own SubCategoryAdapter and a spacing decoration once at creation, and
 * binding only hands the current row's children to that nested adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import com.dravoza.foundation.util.DensityUtils;

import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;

public class SecondCategoryAdapter extends BaseRecyclerAdapter<CategoryResponse.CategoryData, SecondCategoryAdapter.SecondCategoryViewHolder> {

    public SecondCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final SecondCategoryViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.title.setText(dataList.get(position).getName());
        List<CategoryResponse.CategoryData> children = dataList.get(position).getChildren();

        SubCategoryAdapter adapter = (SubCategoryAdapter) holder.childRecycler.getAdapter();
        if (adapter != null)
            adapter.setDataList(children.isEmpty() ? new ArrayList<>() : dataList.get(position).getChildren());
    }

    @Override
    public SecondCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_second_categories_list, parent, false);
        SecondCategoryViewHolder holder = new SecondCategoryViewHolder(view);
        // Added at creation rather than on bind so decorations do not stack each time the holder
        // is reused; 3 columns with 10 dp gaps.
        holder.childRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(contextRef.get(), 10)));
        // The cast in onBindViewHolder relies on this adapter type.
        holder.childRecycler.setAdapter(new SubCategoryAdapter(contextRef.get()));
        return holder;
    }

    public static class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView childRecycler;

        public SecondCategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            childRecycler = view.findViewById(R.id.container);
        }
    }
}
