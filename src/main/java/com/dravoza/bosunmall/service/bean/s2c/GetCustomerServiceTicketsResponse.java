/*
 * Wraps a reply whose payload is a nested list of ticket items; the outer list holds inner lists,
 * read through getData.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetCustomerServiceTicketsResponse extends BaseResponse {
    private List<List<CustomerServiceTicketItem>> data;

    public List<List<CustomerServiceTicketItem>> getData() {
        return data;
    }
}
