package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class AddressItem implements Serializable {
    @c_2("user_address_id")
    private int userAddressId;
    @c_2("consignee")
    private String consignee;
    @c_2("country_id")
    private int countryId;
    @c_2("province_id")
    private int provinceId;
    @c_2("city_id")
    private int cityId;
    @c_2("district_id")
    private int districtId;
    @c_2("address")
    private String address;
    @c_2("address_full")
    private String addressFull;
    @c_2("address_tag")
    private String addressTag;
    @c_2("zipcode")
    private String zipcode;
    @c_2("email")
    private String email;
    @c_2("mobile")
    private String mobile;
    @c_2("is_default")
    private boolean isDefault;


    public String getAddress() {
        return address;
    }

    public String getAddressFull() {
        return addressFull;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public int getCityId() {
        return cityId;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEmail() {
        return email;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressFull(String addressFull) {
        this.addressFull = addressFull;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
