// Stands in for media3's Format: a track's description, built with its Builder (only the fields the
// callers set or read).
package unnamed;

/**
 * Unlike media3's Format, equals and hashCode are not overridden, so formats compare by identity.
 */
public final class SecondaryResource {
    public final String id;
    public final String sampleMimeType;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;
    public final String language;
    public final InitData drmInitData;

    private SecondaryResource(Builder b) {
        id = b.id;
        sampleMimeType = b.mimeType;
        bitrate = b.bitrate;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        // Kept as given; media3's Format normalizes the language code here, which this stub skips.
        language = b.language;
        drmInitData = b.initData;
    }

    public static final class Builder {
        private String id;
        private String mimeType;
        private int bitrate = -1;
        private int channelCount = -1;
        private int sampleRate = -1;
        private String language;
        private InitData initData;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setInitData(InitData initData) {
            this.initData = initData;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public SecondaryResource build() {
            return new SecondaryResource(this);
        }
    }
}
