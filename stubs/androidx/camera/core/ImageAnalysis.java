// Stand-in for CameraX's androidx.camera.core.ImageAnalysis: hands the bound camera's frames to the analyzer on
// the analyzer's executor. With STRATEGY_KEEP_ONLY_LATEST a frame that arrives while the analyzer still holds an
// open one is dropped.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;
    private ImageProxy inAnalysis;

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** A frame from the bound camera. */
    public synchronized void deliver(ImageProxy frame) {
        if (analyzer == null || (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST && inAnalysis != null
                && !inAnalysis.isClosed())) {
            frame.close();
            return;
        }
        inAnalysis = frame;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy);
        }
    }
}
