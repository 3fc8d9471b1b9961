package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Base of the camera sessions: holds the device and the callback the session was opened with.
 */
class CameraSessionBase {
    final CameraDevice cameraDevice;
    final Object callback;

    CameraSessionBase(CameraDevice cameraDevice, Object callback) {
        this.cameraDevice = cameraDevice;
        this.callback = callback;
    }
}
