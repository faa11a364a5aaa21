/*
 * Shows search history keywords newest first by reading dataList from its end, and forwards row
 * taps to the base adapter's clickListener. Each holder finds a keyword TextView and a delete
 * image by id. onClick passes on the keyword TextView rather than the row itself.
 */
package app.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.wanshiruyi.zhshop.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String, SearchHistoryAdapter.HistoryViewHolder> implements View.OnClickListener {
    /**
     * Holds the same context that is given to the base constructor, exposed publicly.
     */
    public Context context;

    public SearchHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // show the list in reverse order, latest entry first
        int reversedPosition = dataList.size() - position -1;
        // The tag keeps the reversed index, which is the real index into dataList: with three
        // entries, position 0 maps to index 2 and position 2 to index 0.
        holder.itemView.setTag(reversedPosition);
        holder.keyword.setText(dataList.get(reversedPosition));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_search_history, parent, false);
        view.setOnClickListener(this);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view.findViewById(R.id.tv_keyword));
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView keyword;
        public ImageView deleteButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            keyword = itemView.findViewById(R.id.tv_keyword);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
