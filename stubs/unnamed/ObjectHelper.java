// Stands in for Google Play services' Objects helper (com.google.android.gms.common.internal.Objects):
// equal, hashCode and toStringHelper.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static final class ToStringHelper {
        private final List<String> fields = new ArrayList<>();
        private final Object instance;

        ToStringHelper(Object instance) {
            this.instance = instance;
        }

        public ToStringHelper add(String name, Object value) {
            // A null name gives "null=..." in this stub, while Play services' helper throws
            // NullPointerException for it.
            fields.add(name + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            return instance.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
        }
    }
}
