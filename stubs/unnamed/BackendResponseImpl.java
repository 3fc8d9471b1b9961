// Stands in for the datatransport library's generated BackendResponse value class
// (com.google.android.datatransport.runtime.backends): status and wait time.
package unnamed;

final class BackendResponseImpl extends BackendResponse {
    private final Status2 status;
    private final long nextRequestWaitMillis;

    BackendResponseImpl(Status2 status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public Status2 getStatus() {
        return status;
    }

    @Override
    public long nextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
