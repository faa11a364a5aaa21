/*
 * Shows search discovery keywords as tappable rows, one string from dataList per row.
 * onCreateViewHolder inflates each row and registers the adapter itself as the row's click
 * listener. onClick then passes the row's keyword TextView, not the row, to the base adapter's
 * clickListener when one is set.
 */
package app.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.wanshiruyi.zhshop.R;

public class SearchDiscoverAdapter extends BaseRecyclerAdapter<String, SearchDiscoverAdapter.KeywordViewHolder> implements View.OnClickListener {

    public SearchDiscoverAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(KeywordViewHolder holder, int position) {
        // The tag records this row's index in dataList.
        holder.itemView.setTag(position);
        holder.keyword.setText(dataList.get(position));
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_search_discover, parent, false);
        view.setOnClickListener(this);
        return new KeywordViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view.findViewById(R.id.tv_keyword));
        }
    }

    public static class KeywordViewHolder extends RecyclerView.ViewHolder {
        public TextView keyword;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            keyword = itemView.findViewById(R.id.tv_keyword);
        }
    }
}
