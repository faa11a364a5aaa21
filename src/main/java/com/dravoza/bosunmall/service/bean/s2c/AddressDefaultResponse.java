package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.foundation.network.BaseResponse;

/**
 * Provide address data while getting the default address
 *
 */
public class AddressDefaultResponse extends BaseResponse {
    /**
     * Null when the response carries no "data" object.
     */
    private AddressItem data;

    public AddressItem getData() {
        return data;
    }
}
