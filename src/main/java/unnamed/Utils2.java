/*
 * Returns the source event of a DelegatingSource, or null for any other input, including null.
 */
package unnamed;

public final class Utils2 {
    public static Event extractSource(TransformSource transforming) {
        if (transforming instanceof DelegatingSource) {
            return ((DelegatingSource) transforming).getSource();
        }
        return null;
    }
}
