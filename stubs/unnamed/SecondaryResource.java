// Stands in for media3's Format (androidx.media3.common): a track's id and MIME type, made by its Builder.
package unnamed;

public final class SecondaryResource {
    public final String id;
    public final String sampleMimeType;

    private SecondaryResource(Builder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.mimeType;
    }

    public static final class Builder {
        private String id;
        private String mimeType;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public SecondaryResource build() {
            return new SecondaryResource(this);
        }
    }
}
