package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class LocationSettingsCallback extends n25 {
    private final qw3 callback;

    LocationSettingsCallback(dd1 client, qw3 callback) {
        this.callback = callback;
    }

    @Override
    public final void M2(fz4 result) throws RemoteException {
        Status status = result.e();
        if (status == null) {
            callback.d(new j8(new Status(8, "Got null status from location service")));
            return;
        }

        if (status.j() == 0) {
            callback.c(Boolean.TRUE);
        } else {
            callback.d(l8.a(status));
        }
    }
}
