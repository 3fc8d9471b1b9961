// Stands in for ML Kit's logged bounding box: corners and confidence of a detection.
package unnamed;

public final class BoundingBox {
    private final float xMin;
    private final float yMin;
    private final float xMax;
    private final float yMax;
    private final float confidence;

    public BoundingBox(float xMin, float yMin, float xMax, float yMax, float confidence) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.confidence = confidence;
    }

    public float getXMin() {
        return xMin;
    }

    public float getYMin() {
        return yMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMax() {
        return yMax;
    }

    public float getConfidence() {
        return confidence;
    }
}
