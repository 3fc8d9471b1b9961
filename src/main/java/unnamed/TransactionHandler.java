package unnamed;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.transaction.listener.PushTransactionServerResponseListener;

import org.json.JSONObject;

/**
 * Sends the device's answers to push alerts and push transactions, and converts a TransactionInfo
 * to and from the JSON that notifications carry.
 */
public interface TransactionHandler {
    void sendAlertResponse(String messageId, PushStatus status, String urlToResponse, String clientName,
                           long registrationDate);

    void sendTransactionResponse(String transactionId, boolean response, String urlToResponse, boolean isAuthorized,
                                 String encryptedData, String clientName, long registrationDate,
                                 PushTransactionServerResponseListener responseListener);

    JSONObject didTransactionInfoToJSONObject(TransactionInfo info);

    TransactionInfo jsonObjectToDIDtransactionInfo(JSONObject jsonObject);
}
