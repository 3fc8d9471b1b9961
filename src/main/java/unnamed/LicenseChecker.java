/*
 * Checks a content-integrity license against a remote server and caches the verified response.
 * checkLicense first reads the stored license. If it is both fresh and valid, the listener is told
 * at once and a server check runs in the background without being awaited. Otherwise the server
 * check runs on a worker thread, and checkLicense blocks on its result. The check task saves a
 * verified response, parses it back through the same load path as cached licenses, and reports
 * success or a LicenseStatus to the listener.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class LicenseChecker extends BaseSdk {

    private static final String DSB_CONNECTION_ERROR = "DSB Server error: ConnectException - The connection cannot be established to a remote host on a specific port.";

    private LicenseListener listener;
    private String url = "";
    private DsbConnector connector;
    private LocalStorage secureCache;
    /**
     * The same pattern formats the activation date in initialize and parses it in isLicenseFresh,
     * so the two must stay in step.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
    /**
     * This is set once at construction, so every save records the creation time of this checker as
     * the activation date.
     */
    private String formattedDate;
    private Object owner = this;
    private DeviceIdStore licenseStore;
    /**
     * Holds the last saved response in memory, used when the store returns nothing.
     */
    private ResponseData pendingLicense;
    /**
     * Freshness is measured against this construction-time instant, not against the current time.
     */
    private Date licenseDate;


        public LicenseChecker(Context context){
        initialize(context);
    }

    public LicenseChecker(Context context, String url){
        this.url = url;
        initialize(context);
    }

    private void notifyError(LicenseStatus status){
        if(listener != null) {
            listener.onStatusChanged(status);
        }
    }

    private void notifySuccess(LicenseResult fbLicenseData){
        if(listener != null) {
            listener.onLicenseResult(fbLicenseData);
        }
    }

    /**
     * A license is fresh when this checker's creation time is within the validity window of the
     * stored activation date. With 3600 seconds of validity, the gap must be at most 3,600,000 ms.
     * A missing or unreadable date, a null license or a non-positive validity all give false.
     */
    private boolean isLicenseFresh(LicenseResult licensedata){
        if (licensedata != null && licensedata.getValiditySeconds() > 0) {
            try{
                String licenseActivationDateString = (String)secureCache.get("LicenseActivationDate");
                Date licenseActivationDate = dateFormat.parse(licenseActivationDateString);
                return (licenseDate.getTime() - licenseActivationDate.getTime()) <= (licensedata.getValiditySeconds().longValue() * 1000);
            }catch (ParseException e) {
                Logger.getInstance().log(this.owner,"DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Error retrieving dates" + e.getMessage(), true);
            }catch (Exception getDataFailed){
                Logger.getInstance().log(this.owner, "DSB", "COMMON",  CallerInspector.getCallerMethodName(2), "Get Data FailedLicenseActivationDate", true);
            }
        }

    return false;
    }

    /**
     * Valid means a payload is present and the status is LICENSE_OK.
     */
    private boolean isLicenseValid(LicenseResult licensedata){
        if(licensedata != null) {
            return licensedata.getPayload() != null && licensedata.getStatus() == LicenseStatus.LICENSE_OK;
        }
        return false;

    }

    /**
     * The log entry is written when the task is built, not when it runs.
     */
    private Callable<Boolean> createCheckTask() {
        Logger.getInstance().log(this.owner , "DSB", "LICENSING",  CallerInspector.getCallerMethodName(2), "Get license", true);

        return new Callable<Boolean>(){

            @Override
            public Boolean call() throws ApiException {

                 try{
                     HttpURLConnection getConnection = connector.openLicensingConnection(url);
                     int status = CallTrace.getResponseCode(getConnection);
                     if (status == HttpURLConnection.HTTP_OK)
                     {
                      ResponseData response = licenseStore.readResponse(getConnection);
                         // A null or unverifiable response counts as a connection error, not a
                         // license error.
                         if (response != null && licenseStore.verify(response))
                         {
                           saveLicense(response);
                           // The saved response is read back through getCachedLicense, so it is
                           // verified, decoded and parsed the same way as a cached license.
                           LicenseResult fbLicenseData =  getCachedLicense();
                           Boolean isValid = isLicenseValid(fbLicenseData);
                           if (isValid)
                           {
                               notifySuccess(fbLicenseData);
                           }
                           else
                           {
                               notifyError(LicenseStatus.LICENSE_INVALID);
                               // On the background path in checkLicense the future is never read.
                               // This exception is then only kept in that future, but the listener
                               // has already been told.
                               throw new LicenseException("License not valid");
                           }
                             return isValid;
                         }
                         else
                         {
                             Logger.getInstance().log(owner, "DSB","LICENSING",  CallerInspector.getCallerMethodName(2) , DSB_CONNECTION_ERROR, true);
                             notifyError(LicenseStatus.CONNECTION_ERROR);
                             throw new ConnectionException(DSB_CONNECTION_ERROR);
                         }
                     } else if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                            Logger.getInstance().log(owner, "DSB","LICENSING",  CallerInspector.getCallerMethodName(2) , "License not found", true);
                         notifyError(LicenseStatus.LICENSE_NOT_FOUND);
                         throw new LicenseException("License not found");
                     } else {
                         Logger.getInstance().log(owner,"DSB", "LICENSING",  CallerInspector.getCallerMethodName(2), DSB_CONNECTION_ERROR, true);
                         throw new ConnectionException(DSB_CONNECTION_ERROR);
                     }


                  } catch (ConnectionException e) {
                     Logger.getInstance().log(owner, "DSB", "LICENSING",  CallerInspector.getCallerMethodName(2), DSB_CONNECTION_ERROR + e.getMessage(), true);
                      throw e;
                  }catch (IOException e) {
                     Logger.getInstance().log(owner,"DSB", "LICENSING",  CallerInspector.getCallerMethodName(2), DSB_CONNECTION_ERROR + e.getMessage(), true);
                     notifyError(LicenseStatus.CONNECTION_ERROR);
                     throw new ConnectionException(DSB_CONNECTION_ERROR + e.getMessage());
                 }

            }
        };
    }

    /**
     * The response is kept in memory before the store write, so loadStoredLicense can fall back to
     * it if the store later returns null.
     */
    private void saveLicense(ResponseData responseData) throws IOException {
        pendingLicense = responseData;
        licenseStore.store(responseData, "ContentIntegrityLicensing");
        secureCache.put("LicenseActivationDate", formattedDate);
        Logger.getInstance().log(this.owner , "DSB", "LICENSING",  CallerInspector.getCallerMethodName(2), "Save License Secure Cache", true);
    }

    private void initialize(Context context)
    {
        secureCache = new LocalStorage(context);
        connector = new DsbConnector(context);
        licenseDate = new Date();
        // licenseDate must be set before it is formatted.
        formattedDate = dateFormat.format(licenseDate);
        licenseStore = new DeviceIdStore(context);

    }

    /**
     * Returns a verified response or null, preferring the stored copy over the in-memory one.
     */
    private ResponseData loadStoredLicense(){
        ResponseData data = licenseStore.load("ContentIntegrityLicensing");
        if (data == null){
            data = pendingLicense;
        }
        return !licenseStore.verify(data) ? null : data;
    }


    protected LicenseResult getCachedLicense(){
        try {
            ResponseData responseData = loadStoredLicense();
            if (responseData != null && responseData.getBody() != null) {
                // The body is decoded first and then read as JSON into a LicenseResult. Any
                // failure here is logged and gives null.
                String decodeString = ContextUtils.decode(responseData.getBody().getBytes());
                return new Gson().fromJson(decodeString, LicenseResult.class);
            }
        } catch (Exception e) {
            Logger.getInstance().log(this.owner, "DSB", "COMMON",  CallerInspector.getCallerMethodName(2), "Error get License " + e.getMessage(), true);
        }
        return null;
    }

    public void setListener(LicenseListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds its own executor and shuts it down right after submitting. A submitted task
     * still runs to the end, but the executor accepts no further work.
     */
    public boolean checkLicense() throws ApiException {
        LicenseResult fbLicenseData = getCachedLicense();
        ThreadPoolExecutor executor = newExecutor();
        if (isLicenseFresh(fbLicenseData) && isLicenseValid(fbLicenseData))
        {
            notifySuccess(fbLicenseData);
            executor.submit(createCheckTask());
            executor.shutdown();
            return true;
        }
        else
        {
            Future<Boolean> result = executor.submit(createCheckTask());
            executor.shutdown();
            try
            {
                // This blocks until the server check completes. A false result is not possible,
                // because an invalid license throws instead.
                return result.get().booleanValue();
            }
            catch (ExecutionException | InterruptedException e)
            {
                Thread.currentThread().interrupt();
                // An ApiException thrown by the task is rethrown as it is; any other cause is
                // wrapped in a LicenseException with the cause's message.
                Exception exception = (Exception) e.getCause();
                if (exception instanceof ApiException ) {
                    throw (ApiException) exception;

                } else {
                    throw new LicenseException(e.getCause().getMessage());
                }

            }
        }
    }

}
