/*
 * Completes a CompletableTask from a location-service reply. A null status fails the task with
 * status code 8, and code 0 completes it with Boolean.TRUE. Any other status fails it with a
 * ClientException wrapping that status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class LocationSettingsCallback extends n25 {
    private final CompletableTask callback;

    LocationSettingsCallback(dd1 client, CompletableTask callback) {
        this.callback = callback;
    }

    @Override
    public final void M2(fz4 result) throws RemoteException {
        Status status = result.e();
        if (status == null) {
            callback.setException(new ClientException(new Status(8, "Got null status from location service")));
            return;
        }

        if (status.getStatusCode() == 0) {
            callback.setResult(Boolean.TRUE);
        } else {
            callback.setException(new ClientException(status));
        }
    }
}
