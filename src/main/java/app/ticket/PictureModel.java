/*
 * Wraps an image source of any type T as an UploadItem: getSource and getImgPath both return that
 * same value, and toString prints it twice.
 */
package app.ticket;

import app.ui.upload.UploadItem;

public class PictureModel<T> implements UploadItem {
    public T imgPath;

    public PictureModel(T imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public Object getSource() {
        return imgPath;
    }

    public T getImgPath() {
        return imgPath;
    }

    @Override
    public String toString() {
        return "PictureModel{" +
                "imgPath='" + imgPath + '\'' +
                ", image=" + imgPath +
                '}';
    }
}
