package app.ui.upload;

/**
 * Description : 上传项目的接口定义
 */
public interface UploadItem {

    /**
     * 实现者返回其资源，资源将用于加载图片
     * @return 原始数据
     */
    Object getSource();

}
