/*
 * Holds category-page state in three LiveData streams: the banner ad, the top-level categories and
 * the children of the selected category. Requests go through the app's net center on the io
 * scheduler, and results come back on the main thread, where setValue is used. A failure only
 * shows a toast and leaves the LiveData unchanged. loadPrimaryCategories publishes the top-level
 * list and then selects the first category, which fills the sub-category stream and reloads the ad
 * for that category. loadSubCategories needs the top-level list already loaded to find children.
 */
package home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.s2c.AdDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    /**
     * The public fields and the getters expose the same objects, which are created once in the
     * constructor and never replaced.
     */
    public MutableLiveData<AdData> adDataLiveData;
    public MutableLiveData<List<CategoryResponse.CategoryData>> categoryLiveData;
    public MutableLiveData<List<CategoryResponse.CategoryData>> subCategoryLiveData;

    public MutableLiveData<AdData> getAdDataLiveData() {
        return this.adDataLiveData;
    }

    public MutableLiveData<List<CategoryResponse.CategoryData>> getSubCategoryLiveData() {
        return this.subCategoryLiveData;
    }

    public MutableLiveData<List<CategoryResponse.CategoryData>> getPrimaryCategoryLiveData() {
        return this.categoryLiveData;
    }

    public CategoryViewModel() {
        adDataLiveData = new MutableLiveData<>();
        categoryLiveData = new MutableLiveData<>();
        subCategoryLiveData = new MutableLiveData<>();
    }

    /**
     * 加载分类页横幅广告（全部分类）
     */
    public void loadAdData() {
        loadAdDataOfCategory(0);
    }

    public void loadAdDataOfCategory(int category) {
        // The first argument is a fixed constant sent on every call. The category selects which ad
        // is returned, and a successful response replaces the current ad.
        AppGlobals.getApplication().getNetCenter().getAdDataOfCategory(211234L, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<AdDataResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), message);
                    }

                    @Override
                    public void onSuccess(AdDataResponse response) {
                        // setValue is allowed here because observeOn moved this callback to the
                        // main thread.
                        adDataLiveData.setValue(response.getData());
                    }
                });
    }
    /**
     * 加载一级分类，并展开第一个分类的子分类
     */
    public void loadPrimaryCategories(){
        AppGlobals.getApplication().getNetCenter().getCategoryData(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<CategoryResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), message);
                    }

                    @Override
                    public void onSuccess(CategoryResponse response) {
                        List<CategoryResponse.CategoryData> categories = response.getData();
                        categoryLiveData.setValue(categories);
                        // An empty list still publishes the empty category list but leaves the
                        // sub-categories and the ad as they were.
                        if (!categories.isEmpty()) {
                            loadSubCategories(categories.get(0).getCategoryId());
                        }
                    }
                });
    }

    /**
     * Scans the loaded top-level list for a matching id and publishes the children of the first
     * match. If no id matches, or the list has not loaded yet, the sub-category stream keeps its
     * old value. The ad for categoryId is reloaded in every case.
     */
    public void loadSubCategories(int categoryId) {
        List<CategoryResponse.CategoryData> categories = categoryLiveData.getValue();
        if (categories != null) {
            for (CategoryResponse.CategoryData categoryData : categories) {
                if (categoryData.getCategoryId() == categoryId) {
                    subCategoryLiveData.setValue(categoryData.getChildren());
                    break;
                }
            }
            loadAdDataOfCategory(categoryId);
        } else {
            loadAdDataOfCategory(categoryId);
        }
    }

}
