// Stands in for Google Play services' LocationSettingsResult (shrunk name fz4): the status the location service answers.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class fz4 {
    private final Status status;

    public fz4(Status status) {
        this.status = status;
    }

    public Status e() {
        return status;
    }
}
