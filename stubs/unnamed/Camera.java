// Stand-in for CameraX's androidx.camera.core.Camera (the tree names it unnamed.Camera) and the camera hardware
// behind it. Once bound it streams when its Preview has a surface (at once without a Preview) and the owner is at
// least STARTED: it hands its ImageAnalysis use cases a frame of the scene in front of the lens, the image file
// named by the system property "camera.image" or else the environment variable CAMERA_IMAGE (no file, no
// frame), as YUV_420_888. The back camera has a flash unit; the torch state is 1 when on, 0 when off.
package unnamed;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

public final class Camera {
    private static final String TAG = "CameraStandIn";

    private final LifecycleOwner owner;
    private final List<UseCase> useCases;
    private final boolean flashUnit;
    private final TorchState torchState = new TorchState();
    private float linearZoom;
    private boolean open = true;

    public Camera(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        this.owner = owner;
        this.useCases = Arrays.asList(useCases);
        // Flash comes from lens facing alone (back yes, front no); CameraX reads the device's
        // camera characteristics.
        this.flashUnit = selector.getLensFacing() == CameraSelector.LENS_FACING_BACK;
        boolean preview = false;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                preview = true;
                ((Preview) useCase).requestSurface(new SurfaceRequest(this::stream));
            }
        }
        if (!preview) {
            stream();
        }
    }

    /** Unbinding stops the stream. */
    public void close() {
        open = false;
        torchState.value = 0;
    }

    public CameraInfo getCameraInfo() {
        return new CameraInfo();
    }

    public CameraControl getCameraControl() {
        return new CameraControl();
    }

    private void stream() {
        // Checked only now: an owner reaching STARTED later gets no frames, unlike CameraX.
        if (!open || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        String path = System.getProperty("camera.image", System.getenv("CAMERA_IMAGE"));
        if (path == null) {
            return;
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                Image frame;
                try {
                    frame = YuvFrame.of(ImageIO.read(new File(path)));
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "Cannot read the camera image " + path, e);
                    return;
                }
                ((ImageAnalysis) useCase).deliver(new ImageProxy(frame, new ImageInfo(0)));
            }
        }
    }

    public final class CameraInfo {
        public boolean hasFlashUnit() {
            return flashUnit;
        }

        public TorchState getTorchState() {
            return torchState;
        }
    }

    public final class CameraControl {
        /** 0 is the widest, 1 the closest. */
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            // Clamps out-of-range values and succeeds; CameraX fails the future with
            // IllegalArgumentException. Zoom never alters frames.
            Camera.this.linearZoom = Math.max(0f, Math.min(1f, linearZoom));
            return Futures.immediateFuture(null);
        }

        public ListenableFuture<Void> enableTorch(boolean torch) {
            // No flash unit or closed: dropped, yet the future succeeds; CameraX fails it when
            // there is no flash unit.
            if (open && flashUnit) {
                torchState.value = torch ? 1 : 0;
            }
            return Futures.immediateFuture(null);
        }
    }

    /** The torch state as CameraX's LiveData gives it. */
    public static final class TorchState {
        private volatile int value;

        public Integer getValue() {
            return value;
        }
    }

    /** A picture as a camera frame: its luminance as the Y plane, neutral chroma. */
    private static final class YuvFrame extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        private YuvFrame(int width, int height, byte[] luma) {
            this.width = width;
            this.height = height;
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            // Neutral chroma makes every frame grey, whatever the picture's colours.
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {plane(luma, width, 1), plane(chroma, width / 2, 1), plane(chroma.clone(), width / 2, 1)};
        }

        static YuvFrame of(BufferedImage picture) {
            int width = picture.getWidth();
            int height = picture.getHeight();
            byte[] luma = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = (rgb >> 16) & 0xFF;
                    int g = (rgb >> 8) & 0xFF;
                    int b = rgb & 0xFF;
                    luma[y * width + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                }
            }
            return new YuvFrame(width, height, luma);
        }

        private static Plane plane(byte[] data, int rowStride, int pixelStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(data).asReadOnlyBuffer();
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // A new clock reading per call; an Android Image keeps one timestamp per frame.
            return System.nanoTime();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * A no-op: planes stay readable, whereas a closed Android Image throws
         * IllegalStateException.
         */
        @Override
        public void close() {
        }
    }
}
