/*
 * Adapts an Event to TransformSource by forwarding listener registration, timestamp and frame to
 * it, while reporting zero rotation and an identity transform.
 */
package unnamed;

import android.graphics.Matrix;

public final class DelegatingSource implements TransformSource {
    private final Event source;

    public DelegatingSource(Event source) {
        this.source = source;
    }

    @Override
    public void addListener(ImageMetadata.Builder resultFrames) {
        source.addListener(resultFrames);
    }

    @Override
    public long getTimestamp() {
        return source.getTimestamp();
    }

    @Override
    public Frame getFrame() {
        return source.getFrame();
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public Matrix getMatrix() {
        // Builds a new identity Matrix on each call, so callers can modify the result without
        // affecting later calls.
        return new Matrix();
    }

    public Event getSource() {
        return source;
    }
}
