/*
 * Mutable pair of a DrmSession and a SecondaryResource; reset() sets both to null.
 */
package unnamed;

public final class StateHolder {
    public DrmSession drmSession;
    public SecondaryResource drmConfiguration;

    public void reset() {
        drmSession = null;
        drmConfiguration = null;
    }
}
