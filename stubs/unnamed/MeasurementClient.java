// Stands in for Play services' measurement client: it runs tasks against the measurement service. No service is
// loaded in this process, so a task fails and gets its failure hook.
package unnamed;

import android.util.Log;

public class MeasurementClient {
    private static final String TAG = "MeasurementClient";

    private MeasurementService service;

    public static MeasurementService getService(MeasurementClient client) {
        return client.service;
    }

    /** A call to the service, stamped with the time it was made. */
    abstract class Task implements Runnable {
        final long timestamp = System.currentTimeMillis();

        abstract void execute() throws android.os.RemoteException;

        protected void onFailure() {
        }

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                Log.w(TAG, "Measurement call failed", e);
                onFailure();
            }
        }
    }

    /** The client's activity lifecycle callbacks; their tasks run on the outer client. */
    final class ActivityCallbacks {
        final MeasurementClient outer = MeasurementClient.this;
    }
}
