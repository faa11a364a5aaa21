/*
 * Builds MobileLoginModel instances for injection: get() asks the held NetCenter provider for a
 * NetCenter on every call and passes it to newInstance, so each call yields a new model and
 * nothing is cached between calls.
 */
package com.dravoza.bosunmall.service.bean.c2s.account;

import com.dravoza.foundation.network.NetCenter;

import javax.inject.Provider;

public final class MobileLoginModel_Factory implements Provider {
  private final Provider<NetCenter> netCenterProvider;

  public MobileLoginModel_Factory(Provider<NetCenter> netCenterProvider) {
    this.netCenterProvider = netCenterProvider;
  }

  @Override
  public MobileLoginModel get() {
    return newInstance(netCenterProvider.get());
  }

  public static MobileLoginModel_Factory create(Provider<NetCenter> netCenterProvider) {
    return new MobileLoginModel_Factory(netCenterProvider);
  }

  public static MobileLoginModel newInstance(NetCenter netCenter) {
    return new MobileLoginModel(netCenter);
  }
}
