// Stands in for Google Play services' IObjectWrapper (com.google.android.gms.dynamic): an object passed over a binder.
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    /** Wraps an in-process object; the wrapper is its own binder. */
    static ObjectWrapper wrap(Object value) {
        return new Wrapped(value);
    }

    final class Wrapped extends Binder implements ObjectWrapper {
        final Object value;

        Wrapped(Object value) {
            this.value = value;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
