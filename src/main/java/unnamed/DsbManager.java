/*
 * Holds one shared set of DSB components built from an Android context, and starts SDK
 * initialization. The first getInstance call opens private preferences and builds the components,
 * and later calls return the same object. runInitialization resets the server base URL, logs, then
 * hands the app id and callback to SdkManager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class DsbManager{

    private static DsbManager instance;

    /**
     * Creation is lazy and synchronized, so concurrent first calls still build only one instance;
     * the context passed on any later call is ignored.
     */
    public static synchronized DsbManager getInstance(Context context) {
        if (instance == null) instance = new DsbManager(context);
        return instance;
    }

    private Context context;

    private DeviceIdManager configProvider;
    public DsbStorage storage;
    public DsbScheduler scheduler;
    public DsbReporter reporter;
    public DsbConfig config;
    public DsbSession session;

    private Object owner = this;

    private DsbManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();

        initComponents();
    }

    private void initComponents() {
        configProvider = DeviceIdManager.getInstance(context);
        storage = new DsbStorage(context);
        scheduler = new DsbScheduler(context);
        reporter = new DsbReporter(context);
        config = new DsbConfig(context);
        session = new DsbSession(context);
    }


    /**
     * Returns the device id from DeviceIdManager, not any value held in DsbConfig.
     */
    public String getConfigString() {
        return configProvider.getDeviceId();
    }

    /**
     * The base URL is reset before each initialization, so a run does not reuse one left by an
     * earlier run.
     */
    public void runInitialization(String appId, LicenseCallback callback) {
        ServerUrls.resetBaseUrl();
        startInitialization(appId, callback);
    }

    public void submitParams(final Map<String, String> jsonData2Send) {
        new ParamsSubmitter(context).submit(jsonData2Send);
    }

    private void startInitialization(String appId, LicenseCallback callback) {
        Logger.getInstance().log(owner, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Initialization started", true);
        SdkManager.getInstance(context).initialize(appId, callback);
    }

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    private static final String PREFERENCES_NAME = "dsb_preferences";
}
