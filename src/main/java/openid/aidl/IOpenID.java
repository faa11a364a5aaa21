/*
 * Binder interface for a remote identifier service, built on the usual stub-and-proxy pattern.
 * asInterface returns the local object when the binder lives in this process and implements
 * IOpenID, and otherwise wraps the binder in a Proxy. The Proxy's getOpenId writes three strings
 * into a parcel, sends it as transaction code 1 and reads one string back.
 */
package openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {
        public Stub() {
        }

        public static IOpenID asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The same descriptor string is written as the interface token in getOpenId, and both
            // must match the descriptor the service uses.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenID)) {
                return new Proxy(binder);
            }
            return (IOpenID) queryLocalInterface;
        }

        public static class Proxy implements IOpenID {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String pkgName, String sdkName, String sdkVersion) throws RemoteException {
                Parcel data = Parcel.obtain();

                String result;
                try {
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(pkgName);
                        data.writeString(sdkName);
                        data.writeString(sdkVersion);
                        // Flags value 0 makes this a blocking two-way call, so the calling thread
                        // waits here until the reply parcel is filled.
                        remote.transact(1, data, reply, 0);
                        // readException rethrows any exception the service reported, so a remote
                        // failure surfaces here before the result string is read.
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        reply.recycle();
                    }
                } finally {
                    data.recycle();
                }
                return result;
            }
        }
    }
}
