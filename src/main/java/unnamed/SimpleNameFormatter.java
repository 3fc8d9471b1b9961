/*
 * Reduces a qualified class name to the text after its last dot.
 */
package unnamed;

import com.dynatrace.android.agent.ResourceStore;

public class SimpleNameFormatter implements ResourceStore {
    @Override
    public String toSimpleName(String className) {
        // Example: "a.b.C" gives "C", and a name without a dot is returned unchanged.
        int lastDotIndex = className.lastIndexOf(".");
        return lastDotIndex >= 0 ? className.substring(lastDotIndex + 1) : className;
    }
}
