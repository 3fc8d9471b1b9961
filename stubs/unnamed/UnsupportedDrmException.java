// Stands in for media3's UnsupportedDrmException: the DRM scheme is unsupported (1) or the device has
// no DRM (2).
package unnamed;

public final class UnsupportedDrmException extends Exception {
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
