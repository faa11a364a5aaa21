package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (com.zhihu.matisse:matisse, the image picker; served by no registry here): the picking is done
 * by the system's content picker (ACTION_GET_CONTENT, several at once when more than one may be chosen), and
 * obtainResult hands back the Uris chosen there, as a test or the user answered it.
 */
public final class Matisse {
    private final Activity activity;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public Matisse originalEnable(boolean enable) {
        return this;
    }

    public Matisse imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        // Only turns multiple choice on: the system picker sets no upper count, unlike Matisse,
        // which stops at maxSelectable.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The Uris picked: the result's clip data, else its data Uri. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
