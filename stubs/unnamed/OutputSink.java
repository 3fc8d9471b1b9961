// Stands in for media3's ExtractorOutput (androidx.media3.extractor): makes a track output by id and type.
package unnamed;

public interface OutputSink {
    SampleOutput createOutput(int id, int type);
}
