package com.dravoza.bosunmall.service.bean.s2c;

import b.j.b.x.c_2;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class AddressUpdateResponse extends BaseResponse {
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public static class ResponseData {
        @c_2("user_address_id")
        private int userAddressId;
        @c_2("address_list")
        private List<AddressItem> addressList;
    }
}
