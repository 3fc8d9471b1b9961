// Stands in for Google Play services' IObjectWrapper (com.google.android.gms.dynamic): an object passed over a binder.
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
