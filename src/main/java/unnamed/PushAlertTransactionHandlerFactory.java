package unnamed;

import android.content.Context;

import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionHandlerFactory;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionInfoFactory;

/**
 * Reads push alerts into a PUSH_ALERT transaction that has just arrived.
 */
public class PushAlertTransactionHandlerFactory implements TransactionHandlerFactory {

    @Override
    public TransactionInfoFactory createHandler(int version, Context context, RegistrationService registrationService)
            throws ConfigurationException {
        PushAuthTransactionHandlerFactory.checkVersion(version);
        return (message, account) -> {
            TransactionInfo info = PushAuthTransactionHandlerFactory.fromMessage(message, account, version);
            info.setType(TransactionInfo.TransactionType.PUSH_ALERT);
            info.setStatus(TransactionInfo.TransactionStatus.PUSH_ALERT_ARRIVED);
            return info;
        };
    }
}
