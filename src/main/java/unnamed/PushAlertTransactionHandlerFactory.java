/*
 * Every createHandler call ignores its version, context and registration service and builds a new
 * MessageTransactionInfoFactory for PUSH_ALERT with no biometric type.
 */
package unnamed;

import android.content.Context;

import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionHandlerFactory;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionInfoFactory;

/**
 * Makes the transactions of push alerts, whatever the payload's protocol version.
 */
public class PushAlertTransactionHandlerFactory implements TransactionHandlerFactory {

    @Override
    public TransactionInfoFactory createHandler(int version, Context context, RegistrationService registrationService) {
        // A new factory is made on each call, so calls share no state.
        return new MessageTransactionInfoFactory(TransactionInfo.TransactionType.PUSH_ALERT,
                TransactionInfo.BiometricTransactionType.NONE);
    }
}
