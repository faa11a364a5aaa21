/*
 * Response whose payload pairs a user_address_id with an address list read from key address_list.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class AddressUpdateResponse extends BaseResponse {
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public static class ResponseData {
        /**
         * Stays 0 when user_address_id is absent.
         */
        @SerializedName("user_address_id")
        private int userAddressId;
        @SerializedName("address_list")
        private List<AddressItem> addressList;
    }
}
