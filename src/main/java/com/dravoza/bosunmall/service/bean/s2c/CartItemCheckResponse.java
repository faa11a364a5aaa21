/*
 * Response whose data field is a list of CartItem entries, null when the key is absent.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class CartItemCheckResponse extends BaseResponse {
    private List<CartItem> data;

    public List<CartItem> getData() {
        return data;
    }
}
