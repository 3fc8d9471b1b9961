/*
 * Lets a caller post a notification through another process's binder. Stub.asInterface returns the
 * in-process implementation when one is registered under DESCRIPTOR. Otherwise it wraps the binder
 * in Proxy2, which writes the notify arguments into a Parcel and sends them as one-way transaction
 * 1.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface for posting notifications over a side channel.
 */
public interface NotificationSideChannel extends IInterface {

    class ParcelableHelper {
        private static <T extends Parcelable> void writeParcelable(Parcel dest, T value, int parcelableFlags) {
            // Writes 1 followed by the object, or just 0 for null, so the reader knows whether a
            // parcelable follows.
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    abstract class Stub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                // A null binder yields null rather than a proxy.
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iin;
            }
            // For a remote or foreign binder, calls go through the proxy.
            return new Proxy2(obj);
        }

        private static class Proxy2 implements NotificationSideChannel {

            private IBinder mRemote;

            Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notify(String packageName, int id, String tag,
                               Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token lets the receiving side check that the call targets this
                    // interface. The arguments follow in the order the reader expects.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    ParcelableHelper.writeParcelable(_data, notification, 0);
                    // One-way with no reply parcel: the call returns without waiting for the
                    // remote side.
                    mRemote.transact(1, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
    
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
    
    void notify(String packageName, int id, String tag,
                Notification notification) throws RemoteException;
}
