package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleFetcher extends Binder {
    /**
     * Suggested largest amount of data for a single binder transaction.
     */
    private static final int maxBinderSize = IntArrays.sdkInt >= Build.VERSION_CODES.R
            ? IBinder.getSuggestedMaxIpcSizeBytes()
            : 64 * 1024;

    /**
     * Fetches the Bundle list from a remote IBinder, asking again from the number of bundles
     * already received until the remote side reports that none are left.
     */
    public static ImmutableList<Bundle> fetchBundles(IBinder binder) {
        ImmutableList.Builder<Bundle> bundles = ImmutableList.builder();
        int nItems = 0;
        for (int more = 1; more != 0; ) {
            Parcel parcel = Parcel.obtain();
            Parcel result = Parcel.obtain();
            try {
                parcel.writeInt(nItems);
                try {
                    binder.transact(0x1, parcel, result, 0x0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Each bundle is preceded by 1; any other value ends this batch, 0 ends the list.
                while ((more = result.readInt()) == 1) {
                    bundles.add(Preconditions.checkNotNull(result.readBundle()));
                    nItems++;
                }
            } finally {
                result.recycle();
                parcel.recycle();
            }
        }
        return bundles.build();
    }
}
