package com.dravoza.bosunmall.module.address.model;

import a.r.o;

import app.base.NetworkErrorViewModel;

public class AddressEditViewModel extends NetworkErrorViewModel {
    public o<String> mName = new o<>("");   //收货人
    public o<String> mMobile = new o<>("");
    public o<String> mArea = new o<>("");   //地区
    public o<String> mAddress = new o<>("");    //地区以外的详细地址
    public o<Boolean> mIsEditMode = new o<>(false);
}
