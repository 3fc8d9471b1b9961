// Stand-in for CameraX's androidx.camera.core.Preview: the preview use case; the camera bound to it asks its
// SurfaceProvider for a surface.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** Sends request to the surface provider; without one the camera never gets a surface. */
    public void requestSurface(SurfaceRequest request) {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
