/*
 * Sends push alert status updates and authorize or deny replies over an HTTP connection, signing
 * each request with a value built from a string and a timestamp. Both senders put the device
 * fingerprint in the payload as the app instance id before sending it. sendTransactionRequest
 * passes the server response to a new PushTransactionResponseHandler, and that handler reports to
 * the listener. The two JSON methods are inverses over the same keys, so a key renamed in one must
 * be renamed in the other.
 */
package unnamed;

import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.common.transaction.TransactionResponse;
import com.selrelix.didm_auth.firebase_service.payload.PushAlert;
import com.selrelix.didm_auth.firebase_service.payload.TransactionRequest;
import com.selrelix.didm_auth.push_auth.connection.PushTransactionResponseHandler;
import com.selrelix.didm_auth.push_auth.connection.HttpConnection;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;
import com.selrelix.didm_auth.utils.EncodingUtils;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports push alert status and sends authorize or deny replies. It also converts TransactionInfo
 * to and from JSON. Only SDKException is caught; failures are logged, and only a failed reply is
 * also reported to the response listener, as a service error.
 */
public class PushTransactionHandler implements TransactionHandler {
    private final AccountDatabase config;
    /**
     * Supplies the device fingerprint that is sent as the app instance id in both payloads.
     */
    private final DeviceRecognition deviceRecognition;
    private final Persistence persistence;
    private final Logger logger;
    private final HttpConnection pushConnection;
    private final MessageSink pushSettings;
    /**
     * Supplies the push additional info attached to each transaction request.
     */
    private final com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository repository;

    /**
     * Stores the collaborators as given, without checking any argument for null.
     */
    public PushTransactionHandler(AccountDatabase config,
                                  DeviceRecognition deviceRecognition,
                                  Persistence persistence,
                                  Logger logger,
                                  HttpConnection pushConnection
            , MessageSink pushSettings,
                                  com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository repository) {
        this.config = config;
        this.deviceRecognition = deviceRecognition;
        this.persistence = persistence;
        this.logger = logger;
        this.pushConnection = pushConnection;
        this.pushSettings = pushSettings;
        this.repository = repository;
    }

    private PushAlert buildPushAlert(String alertMsgId, PushStatus status) {
        PushAlert pushAlert = new PushAlert();
        pushAlert.setAppInstanceID(deviceRecognition.getUuidDeviceFingerprint());
        pushAlert.setStatus(status.name());
        pushAlert.setAlertMsgId(alertMsgId);
        // The status is sent as the enum constant's name, and the date as the current epoch time
        // in milliseconds written as decimal text.
        pushAlert.setDate(String.valueOf(new Date().getTime()));
        return pushAlert;
    }

    private TransactionRequest buildTransactionRequest(String transactionId, boolean response) {
        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setAppInstanceID(deviceRecognition.getUuidDeviceFingerprint());
        // Authorized is sent as the text "true" or "false".
        transactionRequest.setAuthorized(String.valueOf(response));
        transactionRequest.setTransactionId(transactionId);
        // The authentication factor is always the text "1".
        transactionRequest.setAuthenticationFactor("1");
        transactionRequest.setAdditionalInfo(repository.getPushAdditionalInfo());
        return transactionRequest;
    }

    @Override
    public void validateServerResponse(String messageId, PushStatus status, String PAP, String sygAccount,
                                       long timestamp) {

        try {
            PushAlert alert = buildPushAlert(messageId, status);
            // Here the signature is built from sygAccount and the timestamp, whereas
            // sendTransactionRequest builds it from url.
            String signature = AccountIdentifier.build(sygAccount, timestamp);
            HttpResponse serverResponse = pushConnection.sendRequest(PAP, alert, signature);
            // A missing or empty body is only logged; nothing else in the response is inspected,
            // and nothing is returned to the caller.
            if (serverResponse.getBody() == null || TextUtils.isEmpty(EncodingUtils.decodeUtf8(serverResponse.getBody()))) {
                LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "validateServerResponse", "null or empty serverResponse", LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
            }
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "SDKException", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
    }

    @Override
    public void sendTransactionRequest(String transactionID, boolean response, String PIP, boolean isAuthorized,
                                       String sygAccount, String url, long timestamp,
                                       PushTransactionServerResponseListener responseListener) {
        try {
            TransactionRequest request = buildTransactionRequest(transactionID, response);
            String signature = AccountIdentifier.build(url, timestamp);
            HttpResponse serverResponse = pushConnection.sendRequest(PIP, request, signature);
            // A new response handler is created for each reply and given the connection,
            // persistence and push settings; it decides what the listener receives.
            PushTransactionResponseHandler pushTransactionResponseHandler = new PushTransactionResponseHandler(pushConnection, persistence, pushSettings);
            // response is the value sent to the server, while isAuthorized reaches only the
            // response handler and the error path below.
            pushTransactionResponseHandler.handleResponse(serverResponse, responseListener, isAuthorized);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "SDKException", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            // Reported as the response handler reports a failed reply: a service error, when
            // notifying is enabled.
            if (responseListener != null && isAuthorized) {
                responseListener.onPushTransactionServerResponse(TransactionResponse.SERVICE_ERROR.getValue());
            }
        }
    }

    @Override
    public JSONObject didTransactionInfoToJSONObject(TransactionInfo info) {
        JSONObject object = new JSONObject();
        // A JSONException stops filling at the failing key, and the partly filled object is still
        // returned after the warning is logged.
        try {
            object.put("transactionID", info.getTransactionID());
            object.put("subject", info.getSubject());
            object.put("MESSAGE", info.getMessage());
            object.put("urlToResponse", info.getUrlToResponse());
            object.put("Timestamp", info.getTimeStamp());
            // The account is encoded with AccountCrypto on write and decoded on read, so the
            // stored value is the encoded form.
            object.put("account", AccountCrypto.encode(info.getAccount()));
            // Type and status are stored as integer values and are mapped back through
            // getTransactionType and getDIDStatus.
            object.put("transactionType", info.getType().getValue());
            object.put("pushStatus", info.getStatus().getValue());
        } catch (JSONException e) {
            // Warnings here go through the injected logger, while the sending methods log through
            // the static LogUtils.
            logger.warning(getClass().getCanonicalName(), "didTransactionInfoToJSONObject", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return object;
    }

    @Override
    public TransactionInfo jsonObjectToDIDtransactionInfo(JSONObject jsonObject) {
        TransactionInfo info = new TransactionInfo();
        // getString, getLong and getInt throw on a missing or mistyped key, so every field after
        // the first bad key stays unset on the returned object.
        try {
            info.setTransactionID(jsonObject.getString("transactionID"));
            info.setSubject(jsonObject.getString("subject"));
            info.setMessage(jsonObject.getString("MESSAGE"));
            info.setTimeStamp(jsonObject.getLong("Timestamp"));
            info.setUrlToResponse(jsonObject.getString("urlToResponse"));
            info.setType(TransactionInfo.TransactionType.getTransactionType(jsonObject.getInt("transactionType")));
            info.setAccount(AccountCrypto.decode(jsonObject.getString("account")));
            info.setStatus(TransactionInfo.TransactionStatus.getDIDStatus(jsonObject.getInt("pushStatus")));
        } catch (JSONException e) {
            logger.warning(getClass().getCanonicalName(), "jsonObjectToDIDtransactionInfo", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return info;
    }
}
