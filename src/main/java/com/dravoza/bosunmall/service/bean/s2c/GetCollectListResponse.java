/*
 * Response whose data field is a list of CollectItem entries, left null when the server omits it.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.CollectItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetCollectListResponse extends BaseResponse {
    private List<CollectItem> data;

    public List<CollectItem> getData() {
        return data;
    }
}
