/*
 * Gets a device identifier from a system OpenID service by binding to it and making one Binder
 * call. getId binds, waits on a queue for the connection callback to hand over the binder, calls
 * getOpenId and unbinds on every path, blocking the calling thread for up to three seconds. It
 * runs only when SdkState.supported is true; isSupported only checks that the service package is
 * installed and leaves that flag as it is.
 */
package openid.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 通过厂商（Heytap）OpenID 服务取设备标识；设备上没有该服务时不支持
 */
public class IdentifierHolder {
    public static final String SERVICE_PACKAGE = "com.heytap.openid";
    public static final String SERVICE_CLASS = "com.heytap.openid.IdentifyService";
    public static final String SERVICE_ACTION = "action.com.heytap.openid.OPEN_ID_SERVICE";

    /**
     * Holder idiom: the class loader creates INSTANCE on first access to InstanceHolder, once and
     * thread-safely.
     */
    public static class InstanceHolder {
        public static final IdentifierHolder INSTANCE = new IdentifierHolder();
    }

    public boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 绑定服务取指定类型的标识（如 "OUID"），需在子线程调用；不支持或取不到时返回 null
     */
    public String getId(Context context, String type) {
        if (!SdkState.supported) {
            return null;
        }
        // onServiceConnected arrives on the main thread, so the binder is handed over through a
        // blocking queue; called on the main thread, getId would block that callback and time out
        // with null.
        BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        // A failed bind means the service cannot be reached; the connection is released and no
        // identifier is returned.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            return null;
        }
        try {
            // Waits at most three seconds; on timeout poll gives null, and so does getId.
            IBinder binder = binders.poll(3, TimeUnit.SECONDS);
            return binder == null ? null : ((IOpenID.Stub.Proxy) IOpenID.Stub.asInterface(binder))
                    .getOpenId(context.getPackageName(), "oaid.sdk", type);
        } catch (Exception e) {
            // Any exception from the wait, the cast or the remote call gives null instead of
            // reaching the caller.
            return null;
        } finally {
            // Runs after the return value is worked out, so the service is unbound on success,
            // timeout and failure alike.
            context.unbindService(connection);
        }
    }
}
