/*
 * Wraps a configuration fetch for a license key in a Runnable. When run, it asks DsbConnector for
 * the key's configuration and stores it under "Config". A DeviceIdError is logged and passed to
 * the listener, which must be set before the runnable runs.
 */
package unnamed;

import android.content.Context;

/**
 * Fetches the site key's configuration from the DSB server and keeps it in local storage
 * ("Config"); a failure goes to the listener.
 */
public class ValidationTask {
    private final Object logTag = this;
    private final String licenseKey;
    private final DsbConnector connector;
    private final LocalStorage storage;
    private ActivationListener listener;

    public ValidationTask(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
        this.connector = new DsbConnector(context);
        this.storage = new LocalStorage(context);
    }

    public void setListener(ActivationListener listener) {
        this.listener = listener;
    }

    public Runnable createTask() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing is stored when the fetch throws, so any earlier value under Config
                    // is kept.
                    storage.put("Config", connector.fetchConfig(licenseKey));
                } catch (DeviceIdError e) {
                    Logger.getInstance().log(logTag, "DSB", "LICENSING", CallerInspector.getCallerMethodName(2), e.getMessage(), true);
                    if (listener != null) listener.onError(e);
                }
            }
        };
    }
}
