package unnamed;

import android.content.Context;

import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionHandlerFactory;
import com.selrelix.didm_auth.push_auth.compatibility.TransactionInfoFactory;

/**
 * Reads face requests into a BIOMETRICS transaction: FACE_ENROLLMENT_REQUEST a face enrolment,
 * any other a face authentication. The face configuration URL comes from the message's config.
 */
public class FaceTransactionHandlerFactory implements TransactionHandlerFactory {

    @Override
    public TransactionInfoFactory createHandler(int version, Context context, RegistrationService registrationService)
            throws ConfigurationException {
        PushAuthTransactionHandlerFactory.checkVersion(version);
        return (message, account) -> {
            TransactionInfo info = PushAuthTransactionHandlerFactory.fromMessage(message, account, version);
            info.setType(TransactionInfo.TransactionType.BIOMETRICS);
            info.setStatus(TransactionInfo.TransactionStatus.BIOMETRIC_AUTHENTICATION_PENDING);
            boolean enrollment = "FACE_ENROLLMENT_REQUEST".equals(message.getMetadata().getClassifier());
            info.setBiometricTransactionType(enrollment
                    ? TransactionInfo.BiometricTransactionType.FACE_ENROLLMENT
                    : TransactionInfo.BiometricTransactionType.FACE_AUTHENTICATION);
            if (message.getMetadata().getConfig() != null) {
                info.setUrlToConfigFaceID(message.getMetadata().getConfig().url);
            }
            return info;
        };
    }
}
