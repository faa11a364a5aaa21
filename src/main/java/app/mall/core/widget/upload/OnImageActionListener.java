/*
 * Callback interface for the three image actions, each receiving the current list of selected
 * items of type T.
 */
package app.mall.core.widget.upload;

import java.util.List;

/**
 * 图片上传控件的操作回调：点击图片、添加图片、删除图片
 */
public interface OnImageActionListener<T> {

    void onImageClick(int pos, T image, List<T> selectedImages);

    /**
     * @param maxSelectedCount 还能添加的图片数
     */
    void onAddImage(int maxSelectedCount, List<T> selectedImages);

    void onDeleteImage(int pos, List<T> selectedImages);
}
