/*
 * A grid of picked images, MAX_COUNT columns wide, that holds at most MAX_COUNT images; while
 * fewer are held, a null entry at the end stands for the add button. onItemClick routes taps from
 * the adapter's rows: the delete icon removes that row, the null row asks the listener to add
 * images, and any other row reports a click. addImages merges new images into the same list the
 * adapter shows and then refreshes the grid.
 */
package com.dravoza.foundation.ui.imageupload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

import java.util.List;

import app.mall.core.widget.upload.OnImageActionListener;
import app.mall.main.ui.adapter.ImageItem;
import app.ui.upload.ImageUploadAdapter;

/**
 * 图片上传控件：最多 3 张，未满时末尾为添加按钮（列表中的 null 项）
 */
public class ImageUploadView extends RecyclerView {
    public static final int MAX_COUNT = 3;

    private final ImageUploadAdapter<ImageItem<Object>> adapter = new ImageUploadAdapter<>(null);
    private OnImageActionListener<ImageItem<Object>> listener;

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, MAX_COUNT));
        // Starts with only the add slot, so an empty view still shows something to tap.
        adapter.getItems().add(null);
        adapter.setClickListener(this::onItemClick);
        setAdapter(adapter);
    }

    private void onItemClick(View view) {
        // The row position is read from the clicked view's tag.
        int pos = (Integer) view.getTag();
        ImageItem<Object> image = adapter.getItem(pos);
        if (view.getId() == R.id.iv_delete) {
            adapter.removeItem(pos);
            if (listener != null) {
                listener.onDeleteImage(pos, getImages());
            }
        } else if (listener != null && image == null) {
            // The add slot sits right after the held images, so pos equals the image count and
            // MAX_COUNT - pos is how many more may be picked: with two images the slot is at index
            // 2, giving 3 - 2 = 1.
            listener.onAddImage(MAX_COUNT - pos, getImages());
        } else if (listener != null) {
            listener.onImageClick(pos, image, getImages());
        }
    }

    public void setOnImageActionListener(OnImageActionListener<ImageItem<Object>> listener) {
        this.listener = listener;
    }

    /**
     * 已选图片，未满时末尾为添加按钮 null
     */
    public List<ImageItem<Object>> getImages() {
        return adapter.getItems();
    }

    public void addImages(List<ImageItem<Object>> images) {
        List<ImageItem<Object>> items = adapter.getItems();
        // Takes out the add slot first so new images go after the existing ones; it is put back
        // below only if room remains.
        items.remove(null);
        for (ImageItem<Object> image : images) {
            // Extra images are dropped: with two held and three given, only the first new one
            // fits.
            if (items.size() < MAX_COUNT) {
                items.add(image);
            }
        }
        // A full grid gets no add slot, so it shows no add button.
        if (items.size() < MAX_COUNT) {
            items.add(null);
        }
        adapter.notifyDataSetChanged();
    }
}
