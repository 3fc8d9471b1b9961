/*
 * Builds a fresh BaseState on each call, carrying the device id, the fixed platform name
 * "Android", the OS release string, the device model and this app's package name.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Collects the device details common to every event.
 */
public class CommonInfoCollector {
    private final Context context;

    public CommonInfoCollector(Context context) {
        this.context = context;
    }

    public BaseState collect() {
        BaseState state = new BaseState();
        state.setCommonInfo(DeviceIdManager.getInstance(context).getDeviceId(), "Android", Build.VERSION.RELEASE,
                DeviceInfo.getDeviceModel(), context.getPackageName());
        return state;
    }
}
