// Stands in for ML Kit's image metadata, of which only its Builder is named (handed to a source).
package unnamed;

public final class ImageMetadata {
    private ImageMetadata() {
    }

    public static final class Builder {
    }
}
