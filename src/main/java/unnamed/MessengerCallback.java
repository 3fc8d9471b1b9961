/*
 * Binder interface with one call that delivers a Message remotely.
 */
package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

interface MessengerCallback extends IInterface {
    void send(Message msg) throws RemoteException;
}
