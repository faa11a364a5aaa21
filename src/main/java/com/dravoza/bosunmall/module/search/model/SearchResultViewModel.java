/*
 * Loads goods for the result screen from the network center, by keyword or by link, and publishes
 * them through mGoodsDataList. Both fetch methods subscribe on the io scheduler and deliver on the
 * main thread, then apply one rule: page 1 replaces the list and later pages are appended to it. A
 * failure shows a toast and sets lastNetworkErrorResult, which the result activity observes to
 * undo its paging.
 */
package com.dravoza.bosunmall.module.search.model;

import androidx.lifecycle.MutableLiveData;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.s2c.SearchGoodsResultResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends NetworkErrorViewModel {

    private MutableLiveData<String> mKeyword = new MutableLiveData<>();
    private MutableLiveData<String> mLink = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null, so getValue has a list to append to before any
     * page-1 result.
     */
    private MutableLiveData<List<Goods>> mGoodsDataList = new MutableLiveData<>(new ArrayList<>());

    //搜索商品
    public void fetchGoodsData(String keywords, int size, int tempPage) {

        AppGlobals.getApplication().
                getNetCenter().getSearchGoodsData(keywords, size, tempPage).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new NetResponseObserver<SearchGoodsResultResponse>() {
            @Override
            public void onFailure(int code, String reason) {
                ToastUtils.showShortToast(AppGlobals.getContext(), reason);
                lastNetworkErrorResult.setValue(reason);
            }

            @Override
            public void onSuccess(SearchGoodsResultResponse searchByKeywordResponse) {
                // Example: page 1 with 20 goods sets a new list; page 2 then adds its items to
                // that same list, giving up to 40.
                if (tempPage == 1) {
                    mGoodsDataList.setValue(searchByKeywordResponse.getData());
                } else {
                    mGoodsDataList.getValue().addAll(searchByKeywordResponse.getData());
                    // Setting the same mutated list again is what notifies observers, since addAll
                    // alone sets no new LiveData value.
                    mGoodsDataList.setValue(mGoodsDataList.getValue());
                }
            }
        });
    }

    //通过id获取商品
    public void fetchGoodsDataByLink(String link, int size, int tempPage) {

        // Same flow as fetchGoodsData, but the request goes through getGoodsListByCatId with the
        // link.
        AppGlobals.getApplication().
                getNetCenter().getGoodsListByCatId(link, size, tempPage).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetResponseObserver<SearchGoodsResultResponse>() {
                    @Override
                    public void onFailure(int code, String reason) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), reason);
                        lastNetworkErrorResult.setValue(reason);
                    }

                    @Override
                    public void onSuccess(SearchGoodsResultResponse searchByKeywordResponse) {
                        if (tempPage == 1) {
                            mGoodsDataList.setValue(searchByKeywordResponse.getData());
                        } else {
                            mGoodsDataList.getValue().addAll(searchByKeywordResponse.getData());
                            mGoodsDataList.setValue(mGoodsDataList.getValue());
                        }
                    }
                });
    }

    public MutableLiveData<List<Goods>> getGoodsDataList() {
        return mGoodsDataList;
    }

    public MutableLiveData<String> getKeyword() {
        return mKeyword;
    }

    public MutableLiveData<String> getLink() {
        return mLink;
    }
}
