package com.dravoza.bosunmall.module.address.model;

import a.r.o;

import app.base.NetworkErrorViewModel;

import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;

public class AddressViewModel extends NetworkErrorViewModel {
    private o<RecommendGoodsResponse> mGuessYourLikeData;
}
