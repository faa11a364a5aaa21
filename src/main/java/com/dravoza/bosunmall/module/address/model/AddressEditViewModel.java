/*
 * Keeps the address edit form in observable LiveData fields so a view can bind to them and update
 * them. The text fields start empty and edit mode starts false.
 */
package com.dravoza.bosunmall.module.address.model;

import androidx.lifecycle.MutableLiveData;

import app.base.NetworkErrorViewModel;

public class AddressEditViewModel extends NetworkErrorViewModel {
    public MutableLiveData<String> mName = new MutableLiveData<>("");   //收货人
    public MutableLiveData<String> mMobile = new MutableLiveData<>("");
    public MutableLiveData<String> mArea = new MutableLiveData<>("");   //地区
    public MutableLiveData<String> mAddress = new MutableLiveData<>("");    //地区以外的详细地址
    public MutableLiveData<Boolean> mIsEditMode = new MutableLiveData<>(false);
}
