// Stands in for media3's ExtractorOutput: makes the output of each track an extractor finds.
package unnamed;

public interface OutputSink {
    SampleOutput createOutput(int id, int type);
}
