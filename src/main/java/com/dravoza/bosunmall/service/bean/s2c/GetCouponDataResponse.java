/*
 * Response whose data field is the user's coupon list, null when data is absent.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.UserCouponData;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetCouponDataResponse extends BaseResponse {
    private List<UserCouponData> data;
    public List<UserCouponData> getData (){
        return data;
    }
}
