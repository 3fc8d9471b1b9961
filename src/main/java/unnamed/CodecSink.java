/*
 * Sink that is configured with an output and id generator, fed input readers, given timed samples,
 * and started or stopped.
 */
package unnamed;

public interface CodecSink {
    void process(InputReader inputReader) throws MalformedDataException;

    void setConfig(OutputSink output, PayloadReader.IdGenerator idGenerator);

    void start();

    void stop();

    void writeSample(long timeMs, int format);
}
