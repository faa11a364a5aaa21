/*
 * Facade that must be initialized first. init asks the IdentifierHolder singleton whether
 * identifiers are supported and stores that answer in SdkState. isSupported returns the stored
 * answer, while getOuid queries the holder on every call with the "OUID" key. Both throw a
 * RuntimeException until init has run.
 */
package oaid.sdk;

import android.content.Context;

import openid.aidl.IdentifierHolder;
import openid.aidl.SdkState;

public class OaidSdk {

    public static void init(Context context) {
        SdkState.supported = IdentifierHolder.InstanceHolder.INSTANCE.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }

    public static boolean isSupported() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return SdkState.supported;
        }
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return IdentifierHolder.InstanceHolder.INSTANCE.getId(context.getApplicationContext(), "OUID");
        }
    }
}
