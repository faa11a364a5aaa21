/*
 * Wraps a data value in PictureModel, and getData reads it back through getImgPath.
 */
package app.mall.main.ui.adapter;

import app.ticket.PictureModel;

/**
 * 待上传的图片（Uri 或路径）
 */
public class ImageItem<T> extends PictureModel<T> {

    public ImageItem(T data) {
        super(data);
    }

    public T getData() {
        return getImgPath();
    }
}
