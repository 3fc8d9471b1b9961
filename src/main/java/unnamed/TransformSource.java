/*
 * Describes a frame source that offers its timestamp, frame and rotation; the default getMatrix
 * returns a new identity Matrix on every call.
 */
package unnamed;

import android.graphics.Matrix;

public interface TransformSource {
    void addListener(ImageMetadata.Builder builder);

    long getTimestamp();

    Frame getFrame();

    int getRotation();

    default Matrix getMatrix() {
        return new Matrix();
    }
}
