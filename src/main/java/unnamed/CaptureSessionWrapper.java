/*
 * Holds a non-null camera capture session and an arbitrary tag, and returns the session unchanged
 * through the compat Impl interface.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

class CaptureSessionWrapper implements CaptureSessionCompat.Impl {
  /*package*/ final CameraCaptureSession session;
  /*package*/ final Object tag;

      CaptureSessionWrapper(CameraCaptureSession session, Object tag) {
      // A null session fails here, so getCaptureSession never returns null; the tag may be null.
      this.session = androidx.core.util.Preconditions.checkNotNull(session);
      this.tag = tag;
    }

    @Override
    public CameraCaptureSession getCaptureSession() {
              return session;
            }
}
