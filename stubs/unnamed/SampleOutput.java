// Stands in for media3's TrackOutput (androidx.media3.extractor): where a reader writes a track's
// format, sample bytes (taking them from the reader's array) and sample metadata.
package unnamed;

public interface SampleOutput {
    void setFormat(SecondaryResource format);

    void writeData(InputReader data, int length);

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
