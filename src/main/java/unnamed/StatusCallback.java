/*
 * Binder-style callback interface that delivers a Status together with a ResultData; each call may
 * fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(Status status, ResultData data) throws RemoteException;
}
