/*
 * Response whose data field is the list of AddressItem entries, null when absent.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class AddressListResponse extends BaseResponse {
    private List<AddressItem> data;

    public List<AddressItem> getData() {
        return data;
    }
}
