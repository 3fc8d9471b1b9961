package unnamed;

/** What a security module reports back to: its finish status and status changes (FatalErrorHandler). */
public interface ModuleCallback {
    void onFinished(Integer status, String data);

    void onStatusChanged(Integer status);

    ReceiverConfig.StatusProvider getStatusProvider();

    ResponseParser.IntegerSource getCallback();
}
