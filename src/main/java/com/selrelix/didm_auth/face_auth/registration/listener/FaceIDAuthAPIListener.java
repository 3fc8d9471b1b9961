/*
 * Turns the face-capture callbacks of the liveness SDK into actions for a registration screen, and
 * every callback ends by closing that screen. On success, the captured face structure is
 * serialized to JSON as UTF-8 bytes and posted through the face authentication controller. The
 * post carries an account rebuilt from the stored client name and registration date, plus the
 * transaction's ID and response URL. Face-not-found and permission-denied errors first report a
 * response that carries the transaction. All other errors, exits and timeouts only close the view.
 */
package com.selrelix.didm_auth.face_auth.registration.listener;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;
import com.selrelix.didm_auth.face_auth.model.GeneralFaceResponse;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationContract;
import com.selrelix.didm_selfid_sdk.authenticator.FaceIDAuthAPI;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceIDAuthError;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceStructure;
import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

import java.nio.charset.StandardCharsets;

import unnamed.AccountComponent;
import unnamed.ErrorMessages;

/**
 * Built once per capture session. All five collaborators are final, are set by the constructor,
 * and are shared by the callbacks below.
 */
public class FaceIDAuthAPIListener extends FaceIDAuthAPI {

    private final FaceRegistrationContract.View view;
    private final AccountComponent accountController;
    private final TransactionInfo transactionInfo;
    private final Persistence persistence;
    private final FaceAuthenticationController faceAuthenticationController;

    public FaceIDAuthAPIListener(Context context, LivenessConfigProperties livenessConfigProperties,
                                 FaceRegistrationContract.View view, TransactionInfo transactionInfo,
                                 Persistence persistence, FaceAuthenticationController faceAuthenticationController,
                                 AccountComponent accountController) {
        super(context, livenessConfigProperties);
        this.view = view;
        this.transactionInfo = transactionInfo;
        this.persistence = persistence;
        this.faceAuthenticationController = faceAuthenticationController;
        this.accountController = accountController;
    }

    /**
     * The Account gets only an organization name and a registration date from persistence. A
     * missing name stays null and a missing date becomes 0, and nothing here checks either value.
     */
    private Account buildAccountFromPreferences() {
        String name =
                persistence.get("push_transaction_client_name", (String) null);
        long registrationDate =
                persistence.get("push_transaction_client_registration_date", 0L);
        Account account = new Account();
        account.setOrganizationName(name);
        account.setRegistrationDate(registrationDate);
        return account;
    }


    /**
     * The charset is given explicitly, so the bytes sent for the JSON do not depend on the
     * platform default charset.
     */
    private byte[] toUtf8Bytes(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void onError(FaceIDAuthError error) {
        // Only FACE_NOT_FOUND and PERMISSION_DENY tell the controller. Every other error type
        // reaches the empty default branch and just closes the view.
        switch (error.getErrorType()) {
            case FACE_NOT_FOUND:
            case PERMISSION_DENY:
                FaceMatchingResponse faceMatchingResponse = new GeneralFaceResponse();
                faceMatchingResponse.setTransactionInfo(transactionInfo);
                faceAuthenticationController.onFaceNotFoundListener(faceMatchingResponse);
                break;
            default:
                break;
        }
        // The view closes for every error type, after any notification above.
        view.close();
    }

    @Override
    public void onExit() {
        view.close();
    }

    @Override
    public void onSuccess(FaceStructure faceStructure) {
        // At least one face template must exist, or get(0) throws IndexOutOfBoundsException before
        // anything is posted. The first template's mock value is set to "NEUTRAL" before
        // serialization, so the JSON carries it.
        faceStructure.getFaceTemplates().get(0).setMock("NEUTRAL");
        byte[] selfieJsonBytes = toUtf8Bytes(GsonUtil.toJson(faceStructure));
        Account account = buildAccountFromPreferences();

        // With no account controller, nothing is posted. The warning is logged and the view still
        // closes below.
        if (accountController != null) {
            faceAuthenticationController.postUserFace(accountController, account,
                    transactionInfo.getTransactionID(), selfieJsonBytes,
                    transactionInfo.getUrlToResponse());
        } else {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    ErrorMessages.ACCOUNT_ERROR_CODE,
                    ErrorMessages.ACCOUNT_ERROR_MESSAGE,
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        // The view closes on both branches, whether or not a post was made.
        view.close();
    }

    @Override
    public void onTimeout(Gesture gesture) {
        view.close();
    }
}
