package unnamed;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;

import org.json.JSONObject;

/**
 * Sends a push alert's or push transaction's answer to the server and converts transactions
 * to and from JSON (implemented by PushTransactionHandler). The push controller calls the sends
 * as sendAlertResponse / sendTransactionResponse, the default methods below.
 */
public interface TransactionHandler {
    void validateServerResponse(String messageId, PushStatus status, String url, String clientName, long registrationDate);

    void sendTransactionRequest(String transactionId, boolean response, String url, boolean isAuthorized,
                                String encryptedData, String clientName, long registrationDate,
                                PushTransactionServerResponseListener responseListener);

    JSONObject didTransactionInfoToJSONObject(TransactionInfo info);

    TransactionInfo jsonObjectToDIDtransactionInfo(JSONObject jsonObject);

    default void sendAlertResponse(String messageId, PushStatus status, String url, String clientName, long registrationDate) {
        validateServerResponse(messageId, status, url, clientName, registrationDate);
    }

    default void sendTransactionResponse(String transactionId, boolean response, String url, boolean isAuthorized,
                                         String encryptedData, String clientName, long registrationDate,
                                         PushTransactionServerResponseListener responseListener) {
        sendTransactionRequest(transactionId, response, url, isAuthorized, encryptedData, clientName, registrationDate, responseListener);
    }
}
