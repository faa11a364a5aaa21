/*
 * A view model for the address module, extending NetworkErrorViewModel, with one private LiveData
 * slot for a recommended goods response.
 */
package com.dravoza.bosunmall.module.address.model;

import androidx.lifecycle.MutableLiveData;

import app.base.NetworkErrorViewModel;

import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;

public class AddressViewModel extends NetworkErrorViewModel {
    private MutableLiveData<RecommendGoodsResponse> mGuessYourLikeData;
}
