/*
 * Wraps a camera2 CameraDevice and its callback, passing both unchanged to the shared base
 * session.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

class Camera2Session extends CameraSessionBase {
    Camera2Session(CameraDevice cameraDevice, Object callback) {
        super(cameraDevice, callback);
    }
}
