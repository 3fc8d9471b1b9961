// Stand-in for CameraX's androidx.camera.core.SurfaceRequest: a bound Preview asks its SurfaceProvider for a
// surface, and the camera streams once the provider has given one.
package androidx.camera.core;

public final class SurfaceRequest {
    private final Runnable onSurface;
    private boolean provided;

    public SurfaceRequest(Runnable onSurface) {
        this.onSurface = onSurface;
    }

    public void provideSurface() {
        if (!provided) {
            provided = true;
            onSurface.run();
        }
    }
}
