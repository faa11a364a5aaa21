/*
 * Response whose data field holds an EventData, returned by getActivityRedirectData rather than
 * getData.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.EventData;
import com.dravoza.foundation.network.BaseResponse;

public class ActivityRedirectResponse extends BaseResponse {
    private EventData data;

    public EventData getActivityRedirectData() {
        return data;
    }
}
