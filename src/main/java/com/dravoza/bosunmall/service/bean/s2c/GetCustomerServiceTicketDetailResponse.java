/*
 * Response carrying one CustomerServiceTicketDetail payload from its data field, returned by
 * getData.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketDetail;
import com.dravoza.foundation.network.BaseResponse;

public class GetCustomerServiceTicketDetailResponse extends BaseResponse {
    private CustomerServiceTicketDetail data;

    public CustomerServiceTicketDetail getData() {
        return data;
    }
}
