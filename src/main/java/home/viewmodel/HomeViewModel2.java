package home.viewmodel;

import a.r.o;
import a.r.u;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.s2c.AdDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class HomeViewModel2 extends u {

    public o<AdData> adDataLiveData;
    public o<List<CategoryResponse.CategoryData>> categoryLiveData;
    public o<List<CategoryResponse.CategoryData>> subCategoryLiveData;

    public o<AdData> getLocalStorageDao() {
        return this.adDataLiveData;
    }

    public o<List<CategoryResponse.CategoryData>> getUserId() {
        return this.subCategoryLiveData;
    }

    public o<List<CategoryResponse.CategoryData>> getPlatform() {
        return this.categoryLiveData;
    }

    public HomeViewModel2() {
        adDataLiveData = new o<>();
        categoryLiveData = new o<>();
        subCategoryLiveData = new o<>();
    }

    public void getContext() {
        loadAdDataOfCategory(0);
    }

    public void loadAdDataOfCategory(int category) {
        AppGlobals.getApplication().getNetCenter().getAdDataOfCategory(211234L, category)
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .f(new NetResponseObserver<AdDataResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), message);
                    }

                    @Override
                    public void onSuccess(AdDataResponse response) {
                        adDataLiveData.o(response.getData());
                    }
                });
    }
    public void loadSubCategories2(){
        AppGlobals.getApplication().getNetCenter().getCategoryData(0)
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .f(new NetResponseObserver<CategoryResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), message);
                    }

                    @Override
                    public void onSuccess(CategoryResponse response) {
                        List<CategoryResponse.CategoryData> mCategories = response.getData();
                        categoryLiveData.o(mCategories);
                        if (!mCategories.isEmpty()) {
                            loadSubCategories(mCategories.get(0).getCategoryId());
                        }
                    }
                });
    }

    public void loadSubCategories(int categoryId) {
        List<CategoryResponse.CategoryData> categories = categoryLiveData.f();
        if (categories != null) {
            for (CategoryResponse.CategoryData categoryData : categories) {
                if (categoryData.getCategoryId() == categoryId) {
                    subCategoryLiveData.o(categoryData.getChildren());
                    break;
                }
            }
            loadAdDataOfCategory(categoryId);
        } else {
            loadAdDataOfCategory(categoryId);
        }
    }

}
