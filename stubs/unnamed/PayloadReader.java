// Stands in for media3's TsPayloadReader, of which only its TrackIdGenerator is used: the ids of one
// elementary stream's tracks.
package unnamed;

public interface PayloadReader {
    final class IdGenerator {
        private final String formatIdPrefix;
        private final int firstTrackId;
        private final int trackIdIncrement;
        private int trackId = Integer.MIN_VALUE;
        private String formatId;

        public IdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
            // Only Integer.MIN_VALUE drops the prefix here; media3 drops it for C.INDEX_UNSET
            // (-1), where this stub writes "-1/" first.
            this.formatIdPrefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
        }

        public void nextId() {
            trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
            formatId = formatIdPrefix + trackId;
        }

        public int getTrackId() {
            check();
            return trackId;
        }

        public String getFormatId() {
            check();
            return formatId;
        }

        private void check() {
            if (trackId == Integer.MIN_VALUE) {
                throw new IllegalStateException("nextId() not called");
            }
        }
    }
}
