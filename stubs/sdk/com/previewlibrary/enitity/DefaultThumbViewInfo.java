package com.previewlibrary.enitity;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the image entries that GPreview (com.ycjiang:ImagePreview, served by no registry here) previews: an
 * image address. The app builds its lists with fromUrl (one image) and fromUrls (a list); the bounds to zoom from are not drawn.
 */
public class DefaultThumbViewInfo {
    private final String url;

    public DefaultThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static List<DefaultThumbViewInfo> fromUrl(String url, Rect bounds) {
        return fromUrls(Collections.singletonList(url), bounds);
    }

    public static List<DefaultThumbViewInfo> fromUrls(List<String> urls, Rect bounds) {
        List<DefaultThumbViewInfo> images = new ArrayList<>();
        for (String url : urls) {
            images.add(new DefaultThumbViewInfo(url));
        }
        return images;
    }
}
