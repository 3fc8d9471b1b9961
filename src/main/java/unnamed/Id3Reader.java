package unnamed;

/**
 * Passes whole ID3 tags through to a metadata output and emits one sample per complete tag.
 */
public final class Id3Reader implements CodecSink {
    private int bytesRead;

    private final InputReader id3Header = new InputReader(10);
    private SampleOutput output;
    private boolean readingId3;
    private int tagSize;
    /**
     * This value means no timestamp; stop writes no sample while it is set.
     */
    private long timeUs = -9223372036854775807L;

    @Override
    public void process(InputReader data) {
        Checks.checkNotNull(output);
        if (this.readingId3) {
            int bytesAvailable = data.bytesLeft();
            int i = this.bytesRead;
            // The 10-byte header may arrive split over several calls, so it is collected in
            // id3Header.
            if (i < 10) {
                int min = Math.min(bytesAvailable, 10 - i);
                // Copies without moving data's position, so the header bytes are also written out
                // below; tagSize counts them.
                System.arraycopy(data.getData(), data.getPosition(), id3Header.getData(), this.bytesRead, min);
                if (this.bytesRead + min == 10) {
                    id3Header.setPosition(0);
                    // A wrong magic drops the whole tag.
                    if (73 != id3Header.readUnsignedByte() || 68 != id3Header.readUnsignedByte() || 51 != id3Header.readUnsignedByte()) {
                        LogUtil.warn("Id3Reader", "Discarding invalid ID3 tag");
                        this.readingId3 = false;
                        return;
                    }
                    id3Header.skipBytes(3);
                    // Adds the 10 header bytes to the body size. Example: a size of 1000 gives
                    // tagSize 1010.
                    this.tagSize = id3Header.readSynchsafeInt() + 10;
                }
            }
            int min2 = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
            output.writeData(data, min2);
            this.bytesRead += min2;
        }
    }

    @Override
    public void start() {
        this.readingId3 = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void stop() {
        int i;
        Checks.checkNotNull(output);
        // A sample is written only after exactly tagSize bytes, and only when tagSize is non-zero.
        if (this.readingId3 && (i = this.tagSize) != 0 && this.bytesRead == i) {
            long sampleTimeUs = this.timeUs;
            if (sampleTimeUs != -9223372036854775807L) {
                output.writeMetadata(sampleTimeUs, 1, i, 0, null);
            }
            this.readingId3 = false;
        }
    }

    @Override
    public void writeSample(long ptsUs, int flags) {
        // Flag bit 4 starts a new tag and resets the counters; an unset ptsUs keeps the earlier
        // time.
        if ((flags & 4) != 0) {
            this.readingId3 = true;
            if (ptsUs != -9223372036854775807L) {
                this.timeUs = ptsUs;
            }
            this.tagSize = 0;
            this.bytesRead = 0;
        }
    }

    @Override
    public void setConfig(OutputSink extractorOutput, PayloadReader.IdGenerator idGenerator) {
        // Advances the generator before the track and format ids are read from it.
        idGenerator.nextId();
        SampleOutput track = extractorOutput.createOutput(idGenerator.getTrackId(), 5);
        output = track;
        track.setFormat(new SecondaryResource.Builder().setId(idGenerator.getFormatId()).setMimeType("application/id3").build());
    }
}
