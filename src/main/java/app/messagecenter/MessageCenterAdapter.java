/*
 * Shows a list of plain strings as message-center rows. onCreateViewHolder inflates
 * item_msg_center_list, and the holder looks up its five child views once. onBindViewHolder then
 * writes the string at the bound position from the inherited dataList into two of them.
 */
package app.messagecenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.wanshiruyi.zhshop.R;

public class MessageCenterAdapter extends BaseRecyclerAdapter<String, MessageCenterAdapter.MessageViewHolder> {

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder messageViewHolder, int i) {
        // Each item is a single String, so the title and the content show the same text.
        messageViewHolder.titleView.setText(dataList.get(i));
        messageViewHolder.contentView.setText(dataList.get(i));
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MessageViewHolder(getInflater().inflate(R.layout.item_msg_center_list, viewGroup, false));
    }

    /**
     * Caches the row's views when the holder is built, so binding a recycled row needs no further
     * findViewById lookups; the image, red dot and date views are looked up but not written by
     * this adapter.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            redDotView = itemView.findViewById(R.id.red_dot);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            dateView = itemView.findViewById(R.id.date);
        }

        public ImageView imageView;
        public ImageView redDotView;
        public TextView titleView;
        public TextView contentView;
        public TextView dateView;
    }
}
