/*
 * Holds the group-buy goods list and an all-loaded flag as LiveData, and appends later pages to
 * that list. The next page number comes from how many items are already held. The list must
 * therefore hold whole pages from the start of the current range, which GrouponActivity ensures by
 * replacing it with page 1 whenever the range changes. An empty page, or one shorter than
 * MAX_GROUPON_GOODS_NUMBER, sets allLoad to true.
 */
package com.dravoza.bosunmall.module.groupon;

import androidx.lifecycle.MutableLiveData;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.dravoza.bosunmall.service.bean.s2c.PromotionDataResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品专用ViewModel
 */
public class GrouponViewModel extends NetworkErrorViewModel {

    //拼团页面单页开团数量(默认值)
    public static final int MAX_GROUPON_GOODS_NUMBER = 2;

    //goodsList与allLoad变量绑定到viewModel中，当这两个变量发生变化时会触发其观察对象发生变化
    private MutableLiveData<List<GoodsOfPromotion>> goodsList = new MutableLiveData<>(new ArrayList<GoodsOfPromotion>());
    public  MutableLiveData<List<GoodsOfPromotion>> getGoodsData() {
        return goodsList;
    }

    private MutableLiveData<Boolean> allLoad = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> getAllLoad() {
        return allLoad;
    }

    private MutableLiveData<List<AdData.AdContent>> adContentList;

    public GrouponViewModel() {
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData(String startDate, String endDate) {
        //计算下一页页码
        List<GoodsOfPromotion> currentList = this.goodsList.getValue();
        // With no current list, no request is made.
        if (currentList == null) {
            return;
        }

        // Integer division turns the held count into a page number: 4 items with a page size of 2
        // give page 3, and 5 items also give page 3.
        int nextPage = currentList.size() / MAX_GROUPON_GOODS_NUMBER + 1;
        AppGlobals.getApplication()
                .getNetCenter()
                .getGrouponData(
                        startDate, endDate,
                        MAX_GROUPON_GOODS_NUMBER, nextPage
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<PromotionDataResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure only a toast is shown; neither goodsData nor allLoad changes.
                        ToastUtils.showShortToast(AppGlobals.getContext(), errMsg);
                    }

                    @Override
                    public void onSuccess(PromotionDataResponse resp) {
                        List<GoodsOfPromotion> newGoods = resp.getData();
                        // An empty page marks everything loaded and leaves the list untouched.
                        if (newGoods.isEmpty()) {
                            allLoad.setValue(true);
                        } else {
                            //当返回商品数少于单页限制数时，认为全部商品加载完成，要把allLoad设置为true。
                            if (newGoods.size() < MAX_GROUPON_GOODS_NUMBER) {
                                allLoad.setValue(true);
                            }
                            // The current list is changed in place and then set again, so
                            // observers are notified even though the reference is the same.
                            goodsList.getValue().addAll(resp.getData());
                            goodsList.setValue(goodsList.getValue());
                        }
                    }
                });
    }
}
