package com.dravoza.bosunmall.module.rank;

import a.r.o;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.s2c.RankListGoodsDataResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RankListViewModel extends NetworkErrorViewModel {

    public static final int MAX_GOODS_NUMBER = 2;

    private o<List<AdData.AdContent>> adContentList;
    private o<List<Goods>> goodsList = new o<>(new ArrayList<>());
    private o<Boolean> allLoad = new o<>(false);

    public o<Boolean> getAllLoad() {
        return allLoad;
    }

    public o<List<Goods>> getGoodsData() {
        return goodsList;
    }

    public void loadMoreData(Integer qualityId) {
        List<Goods> existsGoods = goodsList.f();

        if (existsGoods == null) {
            return;
        }

        int pageNum = existsGoods.size() / MAX_GOODS_NUMBER;

        AppGlobals.getApplication()
                .getNetCenter()
                .getRankListGoodsData(qualityId)
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .f(new NetResponseObserver<RankListGoodsDataResponse>() {

                    @Override
                    public void onSuccess(RankListGoodsDataResponse result) {
                        if (result.getData().isEmpty()) {
                            allLoad.o(true);
                            return;
                        }

                        if (result.getData().size() < MAX_GOODS_NUMBER) {
                            allLoad.o(true);
                        }

                        goodsList.f().addAll(result.getData());
                        goodsList.o(goodsList.f());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }
                });
    }
}
