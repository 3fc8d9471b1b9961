// Stands in for media3's TrackOutput: where an extractor's reader writes one track's format, bytes and
// sample metadata.
package unnamed;

public interface SampleOutput {
    void setFormat(SecondaryResource format);

    void writeData(InputReader data, int length);

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
