/*
 * Holds an immutable list of index entries. The list is either parsed from a compact binary form
 * by readFrom or moved across an Android Parcel. readFrom reads a count byte and then that many
 * IndexEntry records, each of which may carry CuePoint pairs. writeToParcel and the Parcel
 * constructors write and read the same fields in the same order, so both sides must change
 * together. Lists are wrapped unmodifiable at construction, and every field is final.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SampleIndex extends BaseIndex {

    /**
     * Needed to rebuild instances from a Parcel; it delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<SampleIndex> CREATOR = new Parcelable.Creator<SampleIndex>() {
        @Override
        public SampleIndex createFromParcel(Parcel parcel) {
            return new SampleIndex(parcel);
        }

        @Override
        public SampleIndex[] newArray(int size) {
            return new SampleIndex[size];
        }
    };
    public final List<IndexEntry> entries;

    private SampleIndex(List<IndexEntry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    /**
     * Reads the layout writeToParcel produces: an int count, then that many entries.
     */
    private SampleIndex(Parcel parcel) {
        int numberOfEntries = parcel.readInt();
        List<IndexEntry> data = new ArrayList<IndexEntry>(numberOfEntries);
        for (int i = 0; i < numberOfEntries; i++) {
            data.add(IndexEntry.fromParcel(parcel));
        }
        this.entries = Collections.unmodifiableList(data);
    }

    static SampleIndex readFrom(InputReader in) {
        // The count is one unsigned byte, so a list holds at most 255 entries; a zero count gives
        // an empty list.
        int numberOfEntries = in.readUnsignedByte();
        List<IndexEntry> data = new ArrayList<IndexEntry>(numberOfEntries);
        for (int i = 0; i < numberOfEntries; i++) {
            data.add(IndexEntry.readFrom(in));
        }
        return new SampleIndex(data);
    }

    /**
     * Writes the int count, then each entry, which is the layout the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final int numberOfEntries = entries.size();
        parcel.writeInt(numberOfEntries);
        for (int i = 0; i < numberOfEntries; i++) {
            entries.get(i).writeTo(parcel);
        }
    }

    public static final class IndexEntry {
        public final long timeUs;
        public final boolean keyFrame;
        public final boolean hasPcr;
        public final boolean hasAudio;
        public final List<CuePoint> cues;
        public final long ptsOffset;
        public final boolean flagged;
        public final long durationUs;
        public final int rowCount;
        public final int columnCount;
        public final int level;

        private IndexEntry(long timeUs, boolean keyFrame, boolean hasPcr,
                           boolean hasAudio, List<CuePoint> cues,
                           long ptsOffset, boolean flagged, long durationUs,
                           int rowCount, int columnCount, int level) {
            this.timeUs = timeUs;
            this.keyFrame = keyFrame;
            this.hasPcr = hasPcr;
            this.hasAudio = hasAudio;
            this.cues = Collections.unmodifiableList(cues);
            this.ptsOffset = ptsOffset;
            this.flagged = flagged;
            this.durationUs = durationUs;
            this.rowCount = rowCount;
            this.columnCount = columnCount;
            this.level = level;
        }

        private IndexEntry(Parcel parcel) {
            timeUs = parcel.readLong();
            // Any byte other than 1 reads as false; writeTo only ever writes 1 or 0.
            keyFrame = parcel.readByte() == 1;
            hasPcr = parcel.readByte() == 1;
            hasAudio = parcel.readByte() == 1;
            int numberOfCuePoints = parcel.readInt();
            List<CuePoint> data = new ArrayList<CuePoint>(numberOfCuePoints);
            for (int i = 0; i < numberOfCuePoints; i++) {
                data.add(CuePoint.fromParcel(parcel));
            }
            cues = Collections.unmodifiableList(data);
            ptsOffset = parcel.readLong();
            flagged = parcel.readByte() == 1;
            durationUs = parcel.readLong();
            rowCount = parcel.readInt();
            columnCount = parcel.readInt();
            level = parcel.readInt();
        }

        private static IndexEntry fromParcel(Parcel parcel) {
            return new IndexEntry(parcel);
        }

        /**
         * Decodes one entry. If the byte after timeUs has its top bit set, the record ends there
         * and every other field keeps its default: false, an empty cue list, zero counts, and
         * Long.MIN_VALUE + 1 for the two long fields. Otherwise a flags byte follows, whose bits
         * 0x80, 0x40 and 0x20 set hasPcr, hasAudio and whether the flagged/duration group is
         * present.
         */
        private static IndexEntry readFrom(InputReader in) {
            long timeUs = in.readUnsignedInt();
            boolean keyFrame =
                    (in.readUnsignedByte() & 0x80) != 0;
            boolean hasPcr = false;
            boolean hasAudio = false;
            List<CuePoint> cues = new ArrayList<CuePoint>();
            long ptsOffset = -9223372036854775807L;
            boolean flagged = false;
            long durationUs = -9223372036854775807L;
            int rowCount = 0;
            int columnCount = 0;
            int level = 0;

            if (!keyFrame) {
                int flags = in.readUnsignedByte();
                hasPcr = (flags & 0x80) != 0;
                hasAudio = (flags & 0x40) != 0;
                boolean hasCues = (flags & 0x20) != 0;
                // hasAudio chooses between two layouts: a single offset value here, or, when
                // clear, a counted list of cue points, never both.
                ptsOffset = hasAudio ? in.readUnsignedInt() : -9223372036854775807L;
                if (!hasAudio) {
                    // Each cue is an unsigned byte index followed by an offset from
                    // readUnsignedInt; the count byte caps a list at 255 cues.
                    int numberOfCuePoints = in.readUnsignedByte();
                    cues = new ArrayList<CuePoint>(numberOfCuePoints);
                    for (int i = 0; i < numberOfCuePoints; i++) {
                        int cueIndex = in.readUnsignedByte();
                        long cueOffset = in.readUnsignedInt();
                        cues.add(new CuePoint(cueIndex, cueOffset));
                    }
                }
                if (hasCues) {
                    long pts_and_flagged = in.readUnsignedByte();
                    flagged = (pts_and_flagged & 0x80L) != 0;
                    // The byte's low bit becomes bit 32 above the readUnsignedInt value, giving a
                    // 33-bit count. For example, byte 0x00 followed by 90000 gives pts 90000 and
                    // durationUs 1,000,000. Multiplying before dividing avoids losing precision
                    // early, and even the largest 33-bit value times 1000 fits in a long.
                    long pts = (pts_and_flagged & 0x1L) << 32 | in.readUnsignedInt();
                    // 90 kHz clock ticks to microseconds
                    durationUs = pts * 1000 / 90;
                } else {
                    // Without the group, flagged and durationUs keep the same defaults as when the
                    // top bit ends the record early.
                    flagged = false;
                    durationUs = -9223372036854775807L;
                }
                // These three trailing fields are read for every entry whose first flag bit was
                // clear, whatever the flags byte says.
                rowCount = in.readUnsignedShort();
                columnCount = in.readUnsignedByte();
                level = in.readUnsignedByte();

            }
            return new IndexEntry(timeUs, keyFrame, hasPcr, hasAudio, cues,
                    ptsOffset, flagged, durationUs,
                    rowCount, columnCount, level);
        }

        /**
         * Must mirror IndexEntry(Parcel) field for field: booleans go out as byte 1 or 0, and the
         * cue list is preceded by its int size.
         */
        private void writeTo(Parcel parcel) {
            parcel.writeLong(timeUs);
            parcel.writeByte((byte) (keyFrame ? 1 : 0));
            parcel.writeByte((byte) (hasPcr ? 1 : 0));
            parcel.writeByte((byte) (hasAudio ? 1 : 0));
            final int numberOfCues = cues.size();
            parcel.writeInt(numberOfCues);
            for (int i = 0; i < numberOfCues; i++) {
                cues.get(i).writeTo(parcel);
            }
            parcel.writeLong(ptsOffset);
            parcel.writeByte((byte) (flagged ? 1 : 0));
            parcel.writeLong(durationUs);
            parcel.writeInt(rowCount);
            parcel.writeInt(columnCount);
            parcel.writeInt(level);
        }

    }

    /**
     * An index and offset pair from the binary form; in a parcel it travels as an int followed by
     * a long.
     */
    public static final class CuePoint {
        public final int index;
        public final long offset;

        private CuePoint(int index, long offset) {
            this.index = index;
            this.offset = offset;
        }

        private static CuePoint fromParcel(Parcel parcel) {
            return new CuePoint(parcel.readInt(), parcel.readLong());
        }

        private void writeTo(Parcel parcel) {
            parcel.writeInt(index);
            parcel.writeLong(offset);
        }

    }
}
