/*
 * Binder interface that delivers a StatusMessage on completion; the call can throw RemoteException
 * when it crosses processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onCompleted(StatusMessage object) throws RemoteException;
}
