/*
 * Downloads two app lists for a license key through DsbConnector and saves them through
 * StateManager. Each create method logs and returns a Runnable that does the network work only
 * when run, so the caller chooses the thread. fetchList posts the locally stored list version and
 * returns the response body. Failures are logged and passed to the listener as DeviceIdError
 * values.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

public class LicenseListChecker {

    /**
     * The instance itself serves as the tag object for every log call.
     */
    private Object logTag = this;
    private StateManager whiteListStore;
    private MalwareListStore blackListStore;
    private CertificateListStore certificateStore;
    private String licenseKey;
    private DsbConnector appListService;
    private ActivationListener listener = null;

    public LicenseListChecker(Context context, String licenceKey) {
        this.licenseKey = licenceKey;
        appListService = new DsbConnector(context);
        whiteListStore = new StateManager(context);
        blackListStore = new MalwareListStore(context);
        certificateStore = new CertificateListStore(context);
    }

    /**
     * Checks certificateStore's version string, the same store that fetchList reads when building
     * the white-list request.
     */
    public boolean hasWhiteList() {
        return !certificateStore.getVersionInfo().isEmpty();
    }

    public boolean hasBlackList() {
        return !blackListStore.getVersionInfo().isEmpty();
    }

    private String fetchList(ListStore listStore, String licenseKind, String listKind) throws IOException, ListDownloadException, ApiException, AuthenticationException {
        // An empty stored version falls back to prefix:1:-1, which splits into three parts, so the
        // values sent are 1 and -1. A stored version with fewer than three colon-separated parts
        // makes the indexing throw ArrayIndexOutOfBoundsException.
        String listVersion = listStore.getVersionInfo().isEmpty() ? "prefix:1:-1" : listStore.getVersionInfo();
        String[] versionInfo = listVersion.split(":");
        HttpURLConnection connection = appListService.postListVersion(licenseKey,
                listKind, versionInfo[1], versionInfo[2], licenseKind);

        // Any status other than 200, including other 2xx codes, is logged and becomes a
        // ListDownloadException; the body is read only on 200.
        if (CallTrace.getResponseCode(connection) != 200) {
            // Per CallerInspector, an offset of 2 names the caller of the current method, so each
            // log entry carries that caller's name.
            Logger.getInstance().log(logTag, "",
                    "LICENSING",
                    CallerInspector.getCallerMethodName(2),
                    "Error download App List", true);
            throw new ListDownloadException("Error download App List");
        }
        return ContextUtils.readResponse(connection);
    }

    protected Runnable createWhiteListTask() {
        Logger.getInstance().log(logTag, "",
                "COMMON",
                CallerInspector.getCallerMethodName(2),
                "Get White list", true);
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Saves the list fetched with certificateStore's version as the white list.
                    // The second fetchList argument goes to postListVersion as the license kind.
                    whiteListStore.saveWhiteList(
                            fetchList(certificateStore,
                                    ServerUrls.getBlacklistUrl(),
                                    "easy-mobile-certificate-android-hhash")
                    );
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            "White list saved", true);
                } catch (AuthenticationException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            "Authentication with DSB server failed", true);
                    notifyError(e);
                } catch (IOException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            e.getMessage(), true);
                    // AuthenticationException, ApiException and ListDownloadException are passed
                    // as they are, so each is a DeviceIdError. An IOException is wrapped, keeping
                    // only its message.
                    notifyError(new DeviceIdError(e.getMessage()));
                } catch (ApiException | ListDownloadException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            e.getMessage(), true);
                    notifyError(e);
                }
            }
        };
    }

    protected Runnable createBlackListTask() {
        Logger.getInstance().log(logTag, "",
                "COMMON",
                CallerInspector.getCallerMethodName(2),
                "Get Black list", true);
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the white-list task, this task does not log success; the list fetched
                    // with blackListStore's version is saved through the same StateManager.
                    whiteListStore.saveBlackList(
                            fetchList(blackListStore,
                                    ServerUrls.getBlacklistUrl(),
                                    "easy-mobile-malware-android-hhash")
                    );
                } catch (AuthenticationException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            "Authentication with DSB server failed", true);
                    notifyError(e);
                } catch (IOException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            e.getMessage(), true);
                    notifyError(new DeviceIdError(e.getMessage()));
                } catch (ApiException | ListDownloadException e) {
                    Logger.getInstance().log(logTag, "",
                            "LICENSING",
                            CallerInspector.getCallerMethodName(2),
                            e.getMessage(), true);
                    notifyError(e);
                }
            }
        };
    }

    /**
     * Without a listener, the error reaches only the log.
     */
    private void notifyError(DeviceIdError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void setListener(ActivationListener listener) {
        // Null is ignored, so once a listener is set it cannot be removed through this method.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
