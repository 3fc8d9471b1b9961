// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider: the process's one camera provider; it
// binds use cases to the camera (see unnamed.Camera) and unbinds them.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import unnamed.Camera;
import unnamed.CameraSelector;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<Camera> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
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
