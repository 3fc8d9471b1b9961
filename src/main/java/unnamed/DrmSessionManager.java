package unnamed;

import android.os.Looper;

/** Manages DRM sessions. */
public interface DrmSessionManager {

  /**
   * A reference to a {@link DrmSession}, which must be released when no longer required.
   */
  interface DrmSessionReference {

    /** A reference that does nothing when released. */
    DrmSessionReference NO_OP_REFERENCE = () -> { };

    /**
     * Releases the {@link DrmSession} to which this reference provides access.
     */
    void release();
  }

  /**
   * A manager for content without DRM. Content that carries DRM init data gets a session in the
   * error state (error code 6001).
   */
  DrmSessionManager DEFAULT =
      new DrmSessionManager() {
        // No DRM init data means no session is needed, so null is returned. Otherwise a session
        // that has already failed is returned, and the error surfaces through that session instead
        // of being thrown here.
        @Override
        public DrmSession acquireSession(MediaEventListener.EventDispatcher eventDispatcher, SecondaryResource secondaryResource) {
          return secondaryResource.drmInitData == null
              ? null
              : new FailedDrmSession(
                  new DrmSession.DrmSessionException(
                      new UnsupportedDrmException(1),
                      6001));
        }

        // This manager keeps no per-player state, so nothing is stored.
        @Override
        public void setPlayerId(Looper playbackLooper, PlayerId playerId) {}

        @Override
        public int getCryptoType(SecondaryResource secondaryResource) {
          // Follows the same test as acquireSession: 1 only when DRM init data is present, 0
          // otherwise.
          return secondaryResource.drmInitData != null ? 1 : 0;
        }
      };

  /**
   * The same object as DEFAULT, so identity checks against either one agree.
   */
  @Deprecated
  DrmSessionManager DEFAULT_LEGACY = DrmSessionManager.DEFAULT;

  /** Prepares the manager; does nothing by default. */
  default void prepare() {}

  /**
   * Gets the crypto type used for sessions of the given resource.
   *
   * @param secondaryResource The resource that will be used to obtain a {@link DrmSession}.
   * @return The crypto type.
   */
  int getCryptoType(SecondaryResource secondaryResource);

  /**
   * Acquires a {@link DrmSession} for the specified {@link SecondaryResource}.
   *
   * @param eventDispatcher The {@link MediaEventListener.EventDispatcher} used to distribute events.
   * @param secondaryResource The resource for which a {@link DrmSession} is required.
   * @return The {@link DrmSession}, or null if no session is needed.
   */
  DrmSession acquireSession(MediaEventListener.EventDispatcher eventDispatcher, SecondaryResource secondaryResource);

  /**
   * Prepares a {@link DrmSession} for the specified {@link SecondaryResource}.
   *
   * @param eventDispatcher The {@link MediaEventListener.EventDispatcher} used to distribute events.
   * @param secondaryResource The resource for which a {@link DrmSession} is required.
   * @return A reference to the session; by default a no-op reference.
   */
  default DrmSessionReference preacquireSession(
     MediaEventListener.EventDispatcher eventDispatcher, SecondaryResource secondaryResource) {
    // Callers can always call release on the result; by default it does nothing.
    return DrmSessionReference.NO_OP_REFERENCE;
  }

  /**
   * Indicates that the manager will no longer be used.
   */
  default void release() {}

  /**
   * Associates the manager with a player.
   *
   * @param playbackLooper The playback looper.
   * @param playerId The {@link PlayerId}.
   */
  void setPlayerId(Looper playbackLooper, PlayerId playerId);
}
