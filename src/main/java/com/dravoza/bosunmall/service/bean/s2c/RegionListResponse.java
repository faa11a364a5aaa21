/*
 * Adds no fields; only the inherited status code and message are read.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

public class RegionListResponse extends BaseResponse {
}
