/*
 * setData and setCurrentIndex write their extras straight into one Intent, so a repeated call
 * replaces the earlier value. start launches that Intent as it stands.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.DefaultThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GPreview's GPreviewBuilder (com.ycjiang:ImagePreview, served by no registry here): opens
 * GPreviewActivity on the given images at the given index. Dragging, fling and the indicator style are not drawn.
 */
public class GPreviewBuilder {
    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<DefaultThumbViewInfo> images) {
        ArrayList<String> urls = new ArrayList<>();
        for (DefaultThumbViewInfo image : images) {
            urls.add(image.getUrl());
        }
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_POSITION, index);
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
