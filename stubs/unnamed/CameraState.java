// Stand-in for CameraX's androidx.camera.core.CameraState (not served on Maven Central): the
// error state's code and cause, as ErrorState implements it.
package unnamed;

public abstract class CameraState {
    public abstract static class StateError {
        public abstract int getCode();

        public abstract Throwable getCause();
    }
}
