/*
 * Binder interface with a single call, handleResult, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActionCallback extends IInterface {
	void handleResult() throws RemoteException;
}
