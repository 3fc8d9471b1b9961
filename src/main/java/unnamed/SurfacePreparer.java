/*
 * Static pass-through that calls onSurfacePrepared on the given camera capture session state
 * callback, passing the session and output surface.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class SurfacePreparer {
  public static void notifySurfacePrepared(
      CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session, Surface output) {
    stateCallback.onSurfacePrepared(session, output);
  }
}
