// Stands in for media3's DecoderInputBuffer (androidx.media3.decoder); no caller uses its members.
package unnamed;

public class SampleBuffer {
}
