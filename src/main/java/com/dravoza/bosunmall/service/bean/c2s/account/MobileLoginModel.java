/*
 * Wraps a NetCenter supplied at construction, with a method that accepts a mobile login token
 * string.
 */
package com.dravoza.bosunmall.service.bean.c2s.account;

import com.dravoza.foundation.network.NetCenter;

public class MobileLoginModel {
    private NetCenter mNetCenter;

    public MobileLoginModel(NetCenter netCenter) {
        this.mNetCenter = netCenter;
    }

    public void getToken(String mobileLoginToken) {

    }
}
