/*
 * Wraps a live CameraCaptureSession and forwards the executor-based repeating and burst capture
 * calls straight to it. Both overrides return the session's own result and let
 * CameraAccessException propagate unchanged, so callers see the same sequence IDs and failures
 * they would get from the framework session itself.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

class Camera2CaptureSession extends CaptureSessionWrapper {
    Camera2CaptureSession(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession, null);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.setSingleRepeatingRequest(captureRequest, executor, captureCallback);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.captureBurstRequests(list, executor, captureCallback);
    }
}
