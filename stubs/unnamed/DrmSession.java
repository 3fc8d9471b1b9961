// Stands in for media3's DrmSession (androidx.media3.exoplayer.drm); no compiled caller uses its members.
package unnamed;

public interface DrmSession {
}
