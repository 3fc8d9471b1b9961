/*
 * Models the outcome of a backend call as a status plus a wait time. The factory methods build one
 * response per status. Only ok carries a caller-given wait, while fatalError, invalidPayload and
 * transientError use -1.
 */
package unnamed;

public abstract class BackendResponse {
    public enum Status2 {
        OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
    }

    public abstract Status2 getStatus();

    public abstract long nextRequestWaitMillis();

    public static BackendResponse fatalError() {
        return new BackendResponseImpl(Status2.FATAL_ERROR, -1L);
    }

    public static BackendResponse ok(long nextRequestWaitMillis) {
        return new BackendResponseImpl(Status2.OK, nextRequestWaitMillis);
    }

    public static BackendResponse invalidPayload() {
        return new BackendResponseImpl(Status2.INVALID_PAYLOAD, -1L);
    }

    public static BackendResponse transientError() {
        return new BackendResponseImpl(Status2.TRANSIENT_ERROR, -1L);
    }
}
