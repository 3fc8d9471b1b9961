/*
 * Builds a TransactionInfo from a push's business message and the account it belongs to. The
 * transaction type and biometric type are fixed when the factory is made. Each
 * createTransactionInfo call fills a fresh TransactionInfo from the message's metadata (id, reply
 * URL, optional channel, gestures and face-configuration URL) and its payload texts. It then sets
 * the starting status from the type.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;
import com.selrelix.didm_auth.firebase_service.payload.Message;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionInfoFactory;

/**
 * A transaction from a push's decrypted business message: its id, where to answer, channel,
 * texts and account, with the type the factory was made for.
 */
class MessageTransactionInfoFactory implements TransactionInfoFactory {
    private final TransactionInfo.TransactionType type;
    private final TransactionInfo.BiometricTransactionType biometricType;

    MessageTransactionInfoFactory(TransactionInfo.TransactionType type, TransactionInfo.BiometricTransactionType biometricType) {
        this.type = type;
        this.biometricType = biometricType;
    }

    @Override
    public TransactionInfo createTransactionInfo(BusinessMessage message, Account account) {
        TransactionInfo info = new TransactionInfo();
        info.setType(type);
        // Only the "FACE_ENROLLMENT_REQUEST" classifier overrides the biometric type given at
        // construction; any other classifier, null included, keeps it, since equals is called on
        // the literal.
        info.setBiometricTransactionType("FACE_ENROLLMENT_REQUEST".equals(message.getMetadata().getClassifier())
                ? TransactionInfo.BiometricTransactionType.FACE_ENROLLMENT : biometricType);
        info.setAccount(account);
        // The time stamp is the device clock when the transaction is built, not a time carried by
        // the message.
        info.setTimeStamp(System.currentTimeMillis());
        info.setTransactionID(message.getMetadata().getId());
        info.setUrlToResponse(message.getMetadata().getRespondTo());
        // A version-6 message has no channel or gestures: the transaction keeps its empty ones.
        if (message.getMetadata().getChannel() != null) {
            info.setChannel(message.getMetadata().getChannel());
        }
        if (message.getMetadata().getGestures() != null) {
            info.setGestures(message.getMetadata().getGestures());
        }
        // Without a config, the face-configuration URL stays unset.
        if (message.getMetadata().getConfig() != null) {
            info.setUrlToConfigFaceID(message.getMetadata().getConfig().url);
        }
        // For example, PUSH_ALERT starts as PUSH_ALERT_SENT and BIOMETRICS as
        // BIOMETRIC_AUTHENTICATION_PENDING. Any other type, null included, falls to
        // PUSH_AUTHENTICATION_PENDING.
        info.setStatus(type == TransactionInfo.TransactionType.PUSH_ALERT ? TransactionInfo.TransactionStatus.PUSH_ALERT_SENT
                : type == TransactionInfo.TransactionType.BIOMETRICS ? TransactionInfo.TransactionStatus.BIOMETRIC_AUTHENTICATION_PENDING
                : TransactionInfo.TransactionStatus.PUSH_AUTHENTICATION_PENDING);
        Message text = message.getPayLoad().getMessage();
        // Without a message text, subject and message keep whatever a new TransactionInfo holds.
        if (text != null) {
            info.setSubject(text.getTitle());
            info.setMessage(text.getBody());
        }
        // Without its own notification text the notification shows the message.
        Message notification = message.getPayLoad().getNotification() != null ? message.getPayLoad().getNotification() : text;
        if (notification != null) {
            info.setSubjectNotification(notification.getTitle());
            info.setMessageNotification(notification.getBody());
        }
        // The offline code is copied as is, even when the payload has none.
        info.setTransactionOfflineCode(message.getPayLoad().getOfflineCode());
        return info;
    }
}
