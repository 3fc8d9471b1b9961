// Stands in for the Google Play services parcel ParcelableResultCreator builds: version, filter and two binders.
package unnamed;

import android.os.IBinder;

public final class ParcelableResult {
    final int version;
    final ParcelableFilter filter;
    final IBinder firstBinder;
    final IBinder secondBinder;

    public ParcelableResult(int version, ParcelableFilter filter, IBinder firstBinder, IBinder secondBinder) {
        this.version = version;
        this.filter = filter;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
