package com.dravoza.bosunmall.service.bean.c2s.account;

import com.dravoza.foundation.network.NetCenter;

import f.a.a_2;

public final class MobileLoginModel_Factory implements a_2 {
  private final a_2<NetCenter> netCenterProvider;

  public MobileLoginModel_Factory(a_2<NetCenter> netCenterProvider) {
    this.netCenterProvider = netCenterProvider;
  }

  @Override
  public MobileLoginModel get() {
    return newInstance(netCenterProvider.get());
  }

  public static MobileLoginModel_Factory create(a_2<NetCenter> netCenterProvider) {
    return new MobileLoginModel_Factory(netCenterProvider);
  }

  public static MobileLoginModel newInstance(NetCenter netCenter) {
    return new MobileLoginModel(netCenter);
  }
}
