package app.base;

import b.j.b.f_2;

import com.dravoza.foundation.app.BaseApplication;
import com.dravoza.foundation.network.NetCenter;

public final class BaseApplicationInjector {

    public static void injectRetrofitInstance(BaseApplication application, f_2 retrofitInstance) {
        application.retrofitInstance = retrofitInstance;
    }

    public static void injectNetCenter(BaseApplication application, NetCenter netCenter) {
        application.netCenter = netCenter;
    }
}
