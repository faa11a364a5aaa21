/*
 * Holds the home screen's data as LiveData and fetches it with RxJava. Requests run on the io
 * scheduler and results arrive on the main thread, so setValue is called on the main thread. Home
 * page data replaces its LiveData on success. The "guess you like" list loads in pages of eight:
 * the first page replaces the list, later pages are appended, and allLoad turns true when a page
 * comes back short or empty. Failures show a toast with the server message and leave the LiveData
 * unchanged.
 */
package com.dravoza.bosunmall.module.home.homepage;

import androidx.lifecycle.MutableLiveData;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.s2c.HomePageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends NetworkErrorViewModel {

    /**
     * Used both as the page size and as the threshold for detecting the last page.
     */
    private static final int MAX_GOODS_NUMBER = 8;
    private MutableLiveData<HomePageDataResponse> mHomePageData = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null, so an early load-more computes page 1 instead of
     * returning.
     */
    private MutableLiveData<List<Goods>> mGuessYourLikeGoodsData = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Boolean> allLoad = new MutableLiveData<>(false);

    public void fetchHomePageData() {

        AppGlobals.getApplication()
                .getNetCenter()
                .getHomePageData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<HomePageDataResponse>() {
                    @Override
                    public void onSuccess(HomePageDataResponse data) {
                        mHomePageData.setValue(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }
                });
    }

    public MutableLiveData<Boolean> getAllLoad() {
        return allLoad;
    }

    public MutableLiveData<List<Goods>> getGuessYourLikeData() {
        return mGuessYourLikeGoodsData;
    }

    public MutableLiveData<HomePageDataResponse> getHomePageData() {

        return mHomePageData;
    }

    public void loadGuessYourLikeData() {

        AppGlobals.getApplication()
                .getNetCenter()
                .getGuessYourLikeData(MAX_GOODS_NUMBER, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<RecommendGoodsResponse>() {
                    @Override
                    public void onSuccess(RecommendGoodsResponse data) {
                        List<Goods> goods = data.getData();
                        // A short first page marks the end. For example, 5 goods < 8 gives true,
                        // while exactly 8 gives false and allows load-more.
                        allLoad.setValue(goods.size() < MAX_GOODS_NUMBER);
                        mGuessYourLikeGoodsData.setValue(goods);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }
                });
    }

    public void loadMoreGuessYourLikeData() {

        List<Goods> currentList = mGuessYourLikeGoodsData.getValue();

        // Without a current list there is nothing to page from, so no request is made.
        if (currentList == null) {
            return;
        }

        // The next page number comes from the number of items already held; for example, 16 items
        // gives 16 / 8 + 1 = 3.
        int page = (currentList.size() / MAX_GOODS_NUMBER) + 1;
        AppGlobals.getApplication()
                .getNetCenter()
                .getGuessYourLikeData(MAX_GOODS_NUMBER, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<RecommendGoodsResponse>() {
                    @Override
                    public void onSuccess(RecommendGoodsResponse data) {
                        // An empty page marks the end and leaves the list as it was.
                        if (data.getData().isEmpty()) {
                            allLoad.setValue(true);
                        } else {
                            if (data.getData().size() < MAX_GOODS_NUMBER) {
                                allLoad.setValue(true);
                            }
                            // The page is appended to the list already stored, and the same
                            // reference is set again so observers receive the grown list.
                            mGuessYourLikeGoodsData.getValue().addAll(data.getData());
                            mGuessYourLikeGoodsData.setValue(mGuessYourLikeGoodsData.getValue());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();

    }
}
