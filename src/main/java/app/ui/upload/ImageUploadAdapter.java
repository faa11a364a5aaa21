/*
 * Shows a grid of picked images in which a null list entry stands for the empty add slot. Binding
 * shows the image for real entries and a placeholder with tips for null ones. It also tags both
 * clickable views with their position, and every click goes to one listener set from outside.
 * removeItem keeps a trailing null add slot while the list is under ImageUploadView.MAX_COUNT, and
 * setItems replaces the contents in place.
 */
package app.ui.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravoza.foundation.ui.imageupload.ImageUploadView;

import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadAdapter<T extends UploadItem> extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {
    /**
     * Null entries are allowed and mean the add slot. The caller's list is kept, not copied, so
     * outside changes to it show up here.
     */
    public final List<T> items;

    public View.OnClickListener clickListener;

    public ImageUploadAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        this.clickListener = null;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View container = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_image_upload_item_view, parent, false);
        ViewHolder holder = new ViewHolder(container);

        // Listeners are set once per holder and forward to onClick. The view's tag, set in
        // onBindViewHolder, tells the listener which position was tapped.
        holder.deleteButton.setOnClickListener(view -> {
            ImageUploadAdapter.this.onClick(view);
        });

        holder.selectedImage.setOnClickListener(v -> {
            ImageUploadAdapter.this.onClick(v);
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = getItem(position);
        if (item != null) {
            holder.placeholder.setVisibility(View.GONE);
            holder.tipsText.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext())
                .load(item.getSource())
                .into(holder.selectedImage);
        } else {
            holder.placeholder.setVisibility(View.VISIBLE);
            holder.tipsText.setVisibility(View.VISIBLE);
            // Loading an empty source clears any image that a recycled holder still shows.
            Glide.with(holder.itemView.getContext())
                .load("")
                .into(holder.selectedImage);
        }
        // For the add slot the delete button is made invisible rather than gone, so the layout
        // keeps its space.
        holder.deleteButton.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        holder.selectedImage.setTag(position);
        holder.deleteButton.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void removeItem(int position) {
        this.items.remove(position);

        // When a removal brings the list below MAX_COUNT, a null add slot is appended unless the
        // last entry already is one. For example, a full list of real images gets its add slot
        // back after one delete.
        if (this.items.size() < ImageUploadView.MAX_COUNT) {
            if (this.items.get(this.items.size() - 1) != null) {
                this.items.add(null);
            }
        }
        // Redraws every row because the positions and tags of later items shift.
        this.notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // When given the adapter's own list, the contents are copied first, since clearing would
        // otherwise empty the source before addAll.
        if (items != this.items) {
            this.items.clear();
            if (items != null && !items.isEmpty()){
                this.items.addAll(items);
            }
        } else {
            if (!items.isEmpty()) {
                List<T> copyFrom = new ArrayList<>(items);
                this.items.clear();
                this.items.addAll(copyFrom);
            } else {
                this.items.clear();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 注意点击切换的时候不对应adapter中的功能，只能从外部注入
     *
     * @param listener View点击事件
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void onClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    /**
     * Holds the four views, which are looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedImage;
        public ImageView deleteButton;
        public ImageView placeholder;
        public TextView tipsText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.selectedImage = itemView.findViewById(R.id.iv_selected_image);
            this.deleteButton = itemView.findViewById(R.id.iv_delete);
            this.placeholder = itemView.findViewById(R.id.iv_placeholder);
            this.tipsText = itemView.findViewById(R.id.tv_tips);
        }
    }
}
