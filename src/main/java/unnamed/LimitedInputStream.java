package unnamed;

import java.io.InputStream;

/**
 * An input stream reading at most limit bytes of the stream under it.
 */
abstract class LimitedInputStream extends InputStream {
    protected final InputStream inputStream;
    private final int limit;

    LimitedInputStream(InputStream inputStream, int limit) {
        this.inputStream = inputStream;
        this.limit = limit;
    }

    int getLimit() {
        return limit;
    }

    abstract int getRemaining();

    /**
     * Tells the stream under this one that the end of this object is reached. Only an
     * indefinite-length parent watches for it, and there is none in this tree, so nothing is told.
     */
    protected void setParentEofDetect(boolean on) {
    }
}
