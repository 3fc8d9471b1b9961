// Stands in for media3's DecoderInputBuffer: the buffer a SampleStream reads a sample into.
package unnamed;

public class SampleBuffer {
}
