// Stands in for media3's ErrorStateDrmSession: a DRM session that failed with its error.
package unnamed;

public final class FailedDrmSession implements DrmSession {
    private final DrmSession.DrmSessionException error;

    public FailedDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }
}
