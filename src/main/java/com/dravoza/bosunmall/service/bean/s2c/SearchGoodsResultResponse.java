/*
 * One page of goods, used for both keyword search and category listing replies.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class SearchGoodsResultResponse extends BaseResponse {
    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }
}
