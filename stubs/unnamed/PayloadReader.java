// Stands in for media3's TsPayloadReader (androidx.media3.extractor.ts): its track id generator.
package unnamed;

public interface PayloadReader {
    /** Hands out track ids from firstTrackId by increment; the format id is "trackId" as text. */
    final class IdGenerator {
        private final int firstTrackId;
        private final int increment;
        private int trackId = Integer.MIN_VALUE;

        public IdGenerator(int firstTrackId, int increment) {
            this.firstTrackId = firstTrackId;
            this.increment = increment;
        }

        public void nextId() {
            trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + increment;
        }

        public int getTrackId() {
            if (trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("nextId() not called");
            }
            return trackId;
        }

        public String getFormatId() {
            return String.valueOf(getTrackId());
        }
    }
}
