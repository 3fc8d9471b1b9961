/*
 * Builds background tasks that refresh two server lists: phishing entries and host exceptions.
 * Each task reads the last stored version for its list, or a fixed default marker when none is
 * stored, and asks the server through DsbConnector for updates from that version. On HTTP 200 it
 * saves the response body into IntegrityCache. The "Download List" message is logged when a task
 * is created, not when it runs. A null list URL makes the task do nothing, and authentication, I/O
 * and API errors are logged rather than thrown.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ListDownloader {

    /**
     * These markers are sent as the starting version when no version has been stored for a list
     * yet.
     */
    private static String phishUrl = "easy-phish-hhash:1:-1";
    private static String whiteUrl = "easy-white-hhash:1:-1";
    private Context context;
    private String listUrl;
    private IntegrityCache listStore;
    private DsbConnector httpClient;
    /**
     * The downloader itself serves as the source object passed to the logger.
     */
    private Object logSource = this;

    public ListDownloader(Context context, String listUrl) {
        this.context = context;
        this.listUrl = listUrl;

        httpClient = new DsbConnector(context);
        listStore = new IntegrityCache(context);
    }

    /**
     * Also used by downloadHostExceptions when nothing is stored.
     */
    static String getDefaultWhiteUrl() {
        return whiteUrl;
    }

    public Runnable downloadPhishingList() {
        Logger.getInstance().log(logSource,
                "DSB",
                "SMS_PROTECTOR",
                CallerInspector.getCallerMethodName(2),
                "Download List Phishing",
                true);

        return new Runnable() {
            @Override
            public void run() {
                if (listUrl != null) {
                    HttpURLConnection conn = null;
                    try {
                        // A fresh store is opened on each run, for the list named phishing.
                        DsbListVersionStore lastPhishVs = new DsbListVersionStore(context,
                                "phishing");

                        String fromVersion = lastPhishVs.getVersion();

                        // Only an empty string triggers the fallback; a null version would throw
                        // NullPointerException here.
                        if (fromVersion.isEmpty()) {
                            fromVersion = phishUrl;
                        }

                        // The phishing list is requested against ServerUrls.getUpdateUrl(), while
                        // the host exceptions use the fallback update URL.
                        conn = httpClient.openApiConnection(listUrl,
                                fromVersion,
                                ServerUrls.getUpdateUrl());

                        // The status is checked before the body is read, so a non-200 reply never
                        // reaches savePhishingList.
                        int resp = CallTrace.getResponseCode(conn);

                        if (resp == HttpURLConnection.HTTP_OK) { // only 200 OK is accepted
                            String content = ContextUtils.readResponse(conn);
                            listStore.savePhishingList(content);
                        } else {
                            // Non-200 replies, including other 2xx codes, are only logged, and the
                            // stored list stays as it was.
                            Logger.getInstance().log(logSource,
                                    "DSB",
                                    "SMS_PROTECTOR",
                                    CallerInspector.getCallerMethodName(2),
                                    "Error Download List Phishing",
                                    true);
                        }
                    } catch (AuthenticationException e) {
                        // Exceptions other than these three escape run() to whatever thread
                        // executes the task.
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                "Authentication with DSB server failed",
                                true);
                    } catch (IOException e) {
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                "DSB Server error: " + e.getMessage(),
                                true);
                    } catch (ApiException e) {
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                e.getMessage(),
                                true);
                    } finally {
                        // conn stays null if opening the connection threw, so this check avoids a
                        // NullPointerException in finally.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
        };
    }

    /**
     * Same flow as downloadPhishingList, but for the host-exceptions list and its own default
     * marker.
     */
    public Runnable downloadHostExceptions() {
        Logger.getInstance().log(logSource,
                "DSB",
                "SMS_PROTECTOR",
                CallerInspector.getCallerMethodName(2),
                "Download List Host Exceptions",
                true);

        return new Runnable() {
            @Override
            public void run() {

                if (listUrl != null) {
                    HttpURLConnection conn = null;
                    try {
                        // Opened for the list named hostExceptions, separate from the phishing
                        // store.
                        DsbListVersionStore lastWhiteVs = new DsbListVersionStore(context,
                                "hostExceptions");

                        String fromVersion = lastWhiteVs.getVersion();
                        if (fromVersion.isEmpty()) {
                            fromVersion = getDefaultWhiteUrl();
                        }


                        // Uses the fallback update URL, unlike the phishing download.
                        conn = httpClient.openApiConnection(listUrl,
                                fromVersion,
                                ServerUrls.getUpdateFallbackUrl());

                        int resp = CallTrace.getResponseCode(conn);

                        if (resp == HttpURLConnection.HTTP_OK) { // only 200 OK is accepted
                            String content = ContextUtils.readResponse(conn);
                            listStore.saveHostExceptions(content);
                        } else {
                            // As with phishing, a non-200 reply is only logged and leaves the
                            // saved host exceptions untouched.
                            Logger.getInstance().log(logSource,
                                    "DSB",
                                    "SMS_PROTECTOR",
                                    CallerInspector.getCallerMethodName(2),
                                    "Error Download List Host Exceptions",
                                    true);
                        }
                    } catch (AuthenticationException e) {
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                "Authentication with DSB server failed",
                                true);
                    } catch (IOException e) {
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                "DSB Server error: " + e.getMessage(),
                                true);
                    } catch (ApiException e) {
                        Logger.getInstance().log(logSource,
                                "DSB",
                                "SMS_PROTECTOR",
                                CallerInspector.getCallerMethodName(2),
                                e.getMessage(),
                                true);
                    } finally {
                        // Closes the connection whether or not the download succeeded.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
        };
    }
}
