// Stand-in for CameraX's androidx.camera.core.ImageProxy: one camera frame handed to an analyzer, which must
// close it.
package androidx.camera.core;

import android.media.Image;

public final class ImageProxy implements AutoCloseable {
    private final Image image;
    private final ImageInfo imageInfo;
    private boolean closed;

    public ImageProxy(Image image, ImageInfo imageInfo) {
        this.image = image;
        this.imageInfo = imageInfo;
    }

    public Image getImage() {
        return closed ? null : image;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            image.close();
        }
    }
}
