/*
 * Gives the camera code one interface over a CameraCaptureSession: an Impl supplies the session,
 * and its default methods pass repeating and burst requests straight to it. The outer class cannot
 * be built; it only holds Impl.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A CameraCaptureSession behind one interface; Camera2CaptureSession overrides the requests.
 */
final class CaptureSessionCompat {
    private CaptureSessionCompat() {
    }

    interface Impl {
        CameraCaptureSession getCaptureSession();

        /**
         * Returns the sequence id from the framework unchanged, and exceptions from the session
         * pass through to the caller.
         */
        default int setSingleRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
            return getCaptureSession().setSingleRepeatingRequest(captureRequest, executor, captureCallback);
        }

        default int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
            return getCaptureSession().captureBurstRequests(list, executor, captureCallback);
        }
    }
}
