/*
 * Wraps an Extractor so that a fresh instance of the same concrete type can be built on demand,
 * while reads, seeks and output setup are forwarded to the wrapped extractor. recreate builds the
 * new extractor and wraps it with the same factory and timestamp adjuster, so the copy can itself
 * be recreated. recreate refuses any extractor that isSeekableType reports as seekable.
 */
package unnamed;

import java.io.IOException;

/**
 * A class that encapsulates details about how to recreate an {@link Extractor}, and creates it.
 */
public final class RecreatableExtractor implements StreamExtractor {
    /**
     * One static holder is shared by every instance as the position argument to read; no method
     * here reads it back.
     */
    private static final PositionHolder
            SNIFF_BUFFER = new PositionHolder();
    private final SecondaryResource factory;
    private final TimestampAdjuster timestampAdjuster;
    final Extractor extractor;

    public RecreatableExtractor(Extractor extractor, SecondaryResource factory, TimestampAdjuster timestampAdjuster) {
        this.extractor = extractor;
        this.factory = factory;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public StreamExtractor recreate() {
        Preconditions.checkState(!isSeekableType());
        Extractor recreated;

        // Only TimestampExtractor needs constructor arguments: the factory's adjuster and this
        // wrapper's adjuster. Any type outside the five listed throws IllegalStateException.
        if (extractor instanceof TimestampExtractor) {
            recreated = new TimestampExtractor(
                    factory.timestampAdjuster,
                    this.timestampAdjuster
            );
        } else if (extractor instanceof FrameExtractor) {
            recreated = new FrameExtractor();
        } else if (extractor instanceof HeaderExtractor) {
            recreated = new HeaderExtractor();
        } else if (extractor instanceof PacketExtractor) {
            recreated = new PacketExtractor();
        } else if (extractor instanceof SampleExtractor) {
            recreated = new SampleExtractor();
        } else {
            throw new IllegalStateException(
                    "Unexpected extractor type for recreation: "
                            + extractor.getClass().getSimpleName());
        }

        return new RecreatableExtractor(recreated, this.factory, this.timestampAdjuster);
    }

    @Override
    public boolean readFrom(ExtractorInput input) throws IOException {
        // Returns true only when read returns 0; any other result gives false.
        return extractor.read(input, SNIFF_BUFFER) == 0;
    }

    @Override
    public void seekToStart() {
        // Passes zero for both seek arguments.
        extractor.seek(0, 0);
    }

    @Override
    public void initOutput(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public boolean isRecreatable() {
        // Lists the four types that recreate rebuilds with no-argument constructors.
        return extractor instanceof FrameExtractor
                || extractor instanceof HeaderExtractor
                || extractor instanceof PacketExtractor
                || extractor instanceof SampleExtractor;
    }

    @Override
    public boolean isSeekableType() {
        return extractor instanceof ProgressiveExtractor
                || extractor instanceof IndexedExtractor;
    }
}
