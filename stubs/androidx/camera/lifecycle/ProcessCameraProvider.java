// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: the process's one camera provider; it
// binds use cases to the camera (see unnamed.Camera) and unbinds them.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import unnamed.Camera;
import unnamed.CameraSelector;
import unnamed.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<Camera> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return ListenableFuture.immediate(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = new Camera(owner, selector, useCases);
        bound.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (Camera camera : bound) {
            camera.close();
        }
        bound.clear();
    }
}
