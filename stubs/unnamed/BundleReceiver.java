// Stands in for Play services measurement's IBundleReceiver: the service answers a query with one Bundle
// (null when there is no answer).
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onResult(Bundle result);
}
