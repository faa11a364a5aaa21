/*
 * Holds the goods list for the ranking page and loads further pages into it. The list is appended
 * in place and then set again, so observers see each new page. A short or empty page sets allLoad,
 * which the activity uses to stop offering more loads.
 */
package com.dravoza.bosunmall.module.rank;

import androidx.lifecycle.MutableLiveData;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.s2c.RankListGoodsDataResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RankListViewModel extends NetworkErrorViewModel {

    /**
     * Page size for every goods request; the paging maths in this class and in RankListActivity
     * depend on it.
     */
    public static final int MAX_GOODS_NUMBER = 2;

    private MutableLiveData<List<AdData.AdContent>> adContentList;
    private MutableLiveData<List<Goods>> goodsList = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Boolean> allLoad = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getAllLoad() {
        return allLoad;
    }

    public MutableLiveData<List<Goods>> getGoodsData() {
        return goodsList;
    }

    public void loadMoreData(Integer qualityId) {
        // The list starts as an empty ArrayList, so null appears here only if someone sets the
        // LiveData to null.
        List<Goods> existsGoods = goodsList.getValue();

        if (existsGoods == null) {
            return;
        }

        // Integer division turns the count of goods already shown into the next page number: 4
        // goods give 4 / 2 + 1 = page 3, and 3 goods give 3 / 2 + 1 = page 2.
        int pageNum = existsGoods.size() / MAX_GOODS_NUMBER + 1;

        AppGlobals.getApplication()
                .getNetCenter()
                .getRankListGoodsData(qualityId, MAX_GOODS_NUMBER, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<RankListGoodsDataResponse>() {

                    @Override
                    public void onSuccess(RankListGoodsDataResponse result) {
                        // An empty page marks the end without touching the list, so observers of
                        // the goods list are not notified.
                        if (result.getData().isEmpty()) {
                            allLoad.setValue(true);
                            return;
                        }

                        // A short page is still appended below, but no further page is expected.
                        if (result.getData().size() < MAX_GOODS_NUMBER) {
                            allLoad.setValue(true);
                        }

                        goodsList.getValue().addAll(result.getData());
                        // Setting the same mutated list again is what makes LiveData notify
                        // observers; addAll on its own does not.
                        goodsList.setValue(goodsList.getValue());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }
                });
    }
}
