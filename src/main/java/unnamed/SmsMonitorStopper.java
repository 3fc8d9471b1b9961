/*
 * Stops SMS monitoring by removing the stored SMS package name and saving a disabled monitoring
 * state in local storage, then logs the outcome. Any exception from either step is caught and
 * logged instead of thrown.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class SmsMonitorStopper {

    private Context context;
    private LocalStorage prefStorage;
    private SdkManager deviceStorage;
    private Object logTag = this;

    public SmsMonitorStopper(Context con) {
        this.context = con;
        this.prefStorage = new LocalStorage(con);
        this.deviceStorage = SdkManager.getInstance(con);
    }

    private void clearSmsPackageName() throws Exception {
        // Removes the entry only when a value is stored.
        if (prefStorage.get("packageNameDSB_SMS") != null) {
            prefStorage.remove("packageNameDSB_SMS");
        }
    }

    private void saveMonitoringState(MonitoringState state) throws IOException {
        prefStorage.put("MessageMonitoringState", state);
    }

    public void stopMonitoring() {
        try {
            clearSmsPackageName();
            // Runs after the package name is cleared, so a failure there means the state is never
            // saved.
            saveMonitoringState(new MonitoringState(false));
            Logger.getInstance().log(logTag, "DSB", "SMS_PROTECTOR", CallerInspector.getCallerMethodName(2), "Stop monitoring Broadcast", true);
        } catch (Exception e1) {
            Logger.getInstance().log(logTag, "DSB", "SMS_PROTECTOR", CallerInspector.getCallerMethodName(2), "Failed remove monitoring Broadcast",true);
        }
    }

}
