package unnamed;

import android.content.Context;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;
import com.selrelix.didm_auth.firebase_service.payload.Message;
import com.selrelix.didm_auth.firebase_service.payload.MetaData;
import com.selrelix.didm_auth.firebase_service.payload.PayLoad;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionHandlerFactory;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionInfoFactory;

/**
 * Reads push authentication requests (protocol versions 6 and 7) into a pending PUSH_AUTHENTICATION
 * transaction.
 */
public class PushAuthTransactionHandlerFactory implements TransactionHandlerFactory {

    @Override
    public TransactionInfoFactory createHandler(int version, Context context, RegistrationService registrationService)
            throws ConfigurationException {
        checkVersion(version);
        return (message, account) -> {
            TransactionInfo info = fromMessage(message, account, version);
            info.setType(TransactionInfo.TransactionType.PUSH_AUTHENTICATION);
            info.setStatus(TransactionInfo.TransactionStatus.PUSH_AUTHENTICATION_PENDING);
            return info;
        };
    }

    static void checkVersion(int version) throws ConfigurationException {
        if (version != 6 && version != 7) {
            throw new ConfigurationException(ConfigurationError.NONE_VERSION_CONFIGURED);
        }
    }

    /**
     * The fields every message type carries: id, reply URL, texts, offline code and account;
     * version 7 adds the gestures and the channel.
     */
    static TransactionInfo fromMessage(BusinessMessage businessMessage, Account account, int version) {
        MetaData metadata = businessMessage.getMetadata();
        PayLoad payLoad = businessMessage.getPayLoad();
        TransactionInfo info = new TransactionInfo();
        info.setTransactionID(metadata.getId());
        info.setUrlToResponse(metadata.getRespondTo());
        info.setTimeStamp(System.currentTimeMillis());
        info.setAccount(account);
        Message message = payLoad.getMessage();
        if (message != null) {
            info.setSubject(message.getTitle());
            info.setMessage(message.getBody());
        }
        Message notification = payLoad.getNotification() != null ? payLoad.getNotification() : message;
        if (notification != null) {
            info.setSubjectNotification(notification.getTitle());
            info.setMessageNotification(notification.getBody());
        }
        info.setTransactionOfflineCode(payLoad.getOfflineCode());
        if (version == 7) {
            info.setGestures(metadata.getGestures());
            info.setChannel(metadata.getChannel());
        }
        return info;
    }
}
