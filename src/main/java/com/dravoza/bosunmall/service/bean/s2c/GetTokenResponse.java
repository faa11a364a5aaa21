/*
 * Reply carrying a token inside a data object; getData() is null when the reply has no data field,
 * since Gson leaves it unset.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

public class GetTokenResponse extends BaseResponse {
    private TokenData data;

    public TokenData getData() {
        return data;
    }

    public static class TokenData {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
