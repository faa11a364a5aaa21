package app.ui.upload;

import java.util.List;

/**
 * Description : 监听上传过程中Adapter的数据变化
 */
public interface UploadListener<T extends UploadItem> {

    /**
     * 有新的数据加入进来
     *
     * @param position 数据添加过来的位置
     * @param entity 新数据模型
     * @param entities 当前数据模型的列表
     */
    void onItemAdded(int position, T entity, List<T> entities);

    /**
     * 有新的数据删除
     */
    void onItemRemoved(int position, List<T> entities);

    /**
     * 数据有更新
     */
    void onItemUpdated(int position, List<T> entities);

}
