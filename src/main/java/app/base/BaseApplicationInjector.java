/*
 * Writes a Gson and a NetCenter directly into a BaseApplication's fields, so callers can set them
 * from outside the application class.
 */
package app.base;

import com.google.gson.Gson;

import com.dravoza.foundation.app.BaseApplication;
import com.dravoza.foundation.network.NetCenter;

public final class BaseApplicationInjector {

    public static void injectGson(BaseApplication application, Gson gson) {
        application.gson = gson;
    }

    public static void injectNetCenter(BaseApplication application, NetCenter netCenter) {
        application.netCenter = netCenter;
    }
}
