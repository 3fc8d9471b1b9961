// Stand-in for CameraX's androidx.camera.view.PreviewView: the view showing the camera preview. Its
// SurfaceProvider gives the camera a surface once the view is on screen (attached to a window), as a
// PreviewView's TextureView only has one then.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public class PreviewView extends FrameLayout {
    private SurfaceRequest pending;
    private final Preview.SurfaceProvider surfaceProvider = request -> {
        pending = request;
        if (isAttachedToWindow()) {
            request.provideSurface();
        }
    };

    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pending != null) {
            pending.provideSurface();
        }
    }
}
