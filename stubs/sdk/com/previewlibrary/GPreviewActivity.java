package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for GPreview's preview screen (com.ycjiang:ImagePreview, served by no registry here): shows the image at
 * the chosen index full screen; a tap closes it.
 */
public class GPreviewActivity extends Activity {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        image.setOnClickListener(v -> finish());
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        Glide.with(this).load(urls.get(getIntent().getIntExtra(EXTRA_POSITION, 0))).into(image);
    }
}
