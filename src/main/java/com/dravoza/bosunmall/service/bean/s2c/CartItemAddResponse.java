/*
 * Response whose data object holds one number field, read through getNumber and left at 0 when the
 * key is missing.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

public class CartItemAddResponse extends BaseResponse {
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public static class ResponseData {
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
