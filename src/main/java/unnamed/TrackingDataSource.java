/*
 * Passes every call through to the upstream source. Apart from the constructor, only open, read
 * and resetBytesRead change the three tracked fields, and close leaves them untouched so they can
 * still be read afterwards.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * {@code DataSource} wrapper which tracks opened URI, headers and the number of read bytes
 */
public final class TrackingDataSource implements DataSource {

    private final DataSource upstream;

    /**
     * Counts bytes across all opens until resetBytesRead is called, not just those of the current
     * open.
     */
    private long bytesRead;
    private Uri uri;
    private Map<String, List<String>> responseHeaders;

    public TrackingDataSource(DataSource upstream) {
        this.upstream = Preconditions.checkNotNull(upstream);
        uri = Uri.EMPTY;
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Preconditions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Set before the upstream open, so if that open throws, getOpenedUri returns the requested
        // URI and getOpenedHeaders returns an empty map.
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();
        long result = upstream.open(dataSpec);
        // After a successful open, the URI is replaced by the one upstream reports; a null value
        // there throws NullPointerException.
        uri = Preconditions.checkNotNull(getUri());
        responseHeaders = getResponseHeaders();
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = upstream.read(buffer, offset, readLength);
        // A return of -1 marks the end of input and is not added; reads of 100 and 50 followed by
        // -1 leave the count at 150.
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public Uri getOpenedUri() {
        return uri;
    }

    public Map<String, List<String>> getOpenedHeaders() {
        return responseHeaders;
    }

    public void resetBytesRead() {
        bytesRead = 0;
    }


}
