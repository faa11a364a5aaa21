/*
 * Wraps a reply with one UrlData payload; the getter is named getUrlData although the field is
 * data.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.UrlData;
import com.dravoza.foundation.network.BaseResponse;

public class GetUrlDataResponse extends BaseResponse {

    private UrlData data;

    public UrlData getUrlData() {
        return data;
    }

}
