/*
 * Serializable address record read and written by Gson, with each field bound to a snake_case JSON
 * key through @SerializedName and getters and setters that pass values through unchanged. Country,
 * province, city and district are numeric ids, while the street text, full address, tag, zipcode,
 * email and mobile stay as strings.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressItem implements Serializable {
    /**
     * Ints whose keys are absent in the JSON stay 0 after parsing, so a 0 id here cannot be told
     * apart from a missing key.
     */
    @SerializedName("user_address_id")
    private int userAddressId;
    @SerializedName("consignee")
    private String consignee;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("province_id")
    private int provinceId;
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("district_id")
    private int districtId;
    @SerializedName("address")
    private String address;
    @SerializedName("address_full")
    private String addressFull;
    @SerializedName("address_tag")
    private String addressTag;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Bound to is_default as a boolean, so Gson needs true or false here; a JSON number such as 1
     * fails to parse, and a JSON string such as "1" reads as false.
     */
    @SerializedName("is_default")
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

    /**
     * The getter and setter keep the Is prefix of the field, so the pair is getIsDefault and
     * setIsDefault.
     */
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

    /**
     * Assigns without this. because the parameter is named aDefault and does not shadow the field.
     */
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
