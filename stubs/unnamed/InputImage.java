// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (the tree names it unnamed.InputImage): a
// camera frame to scan; it keeps the luminance (Y) plane.
package unnamed;

import android.media.Image;
import java.nio.ByteBuffer;

public final class InputImage {
    final byte[] luminance;
    final int rowStride;
    final int width;
    final int height;
    final int rotationDegrees;

    private InputImage(byte[] luminance, int rowStride, int width, int height, int rotationDegrees) {
        this.luminance = luminance;
        this.rowStride = rowStride;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        return new InputImage(luminance, y.getRowStride(), image.getWidth(), image.getHeight(), rotationDegrees);
    }
}
