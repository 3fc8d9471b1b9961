/*
 * Gives the face authentication settings a single entry point that routes each call to one of
 * three collaborators. Flags, button texts and tip settings go straight into the Persistence store
 * under keys from FaceAuthPref. Listeners, the encryptor, additional response info and the start
 * of authentication go to the controller. Registration and transaction view properties go to the
 * face persistence.
 */
package com.selrelix.didm_auth.face_auth;

import static com.selrelix.didm_auth.face_auth.FaceAuthPref.BUTTON_CANCEL_FACE_PROCESS_TEXT;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.BUTTON_START_FACE_PROCESS_TEXT;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.ENABLE_AUTOMATIC_FACE_AUTHENTICATION_PUSH_OPEN;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.ENABLE_AUTOMATIC_FACE_REGISTRATION_PUSH_OPEN;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.ENABLE_FACE_AUTHENTICATION_RESPONSE_ALERT;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.ENABLE_FACE_REGISTRATION_RESPONSE_ALERT;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.TIPS_ENABLED;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.TIPS_RESPURCE_ID;
import static com.selrelix.didm_auth.face_auth.FaceAuthPref.TIPS_TIME;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.contracts.FaceNotFoundListener;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationViewProperties;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationOpenListener;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationReceivedListener;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationServerResponseListener;
import com.selrelix.didm_auth.face_auth.transaction.FaceTransactionViewProperties;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionOpenListener;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionReceivedListener;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionServerResponseListener;

import java.util.Map;

import unnamed.AccountDatabase;

/**
 * Implementation methods of Face_Authentication functionalities.
 */
public class FaceAuthenticationAPI {

    private final FaceAuthenticationController faceAuthenticationController;

    private final FaceIdPersistence facePersistence;

    /**
     * This field is not final, unlike the other two, because setPersistence can replace it. Every
     * put after the swap lands in the new store, and values written earlier stay in the old one.
     */
    private Persistence persistence;

    /**
     * The three collaborators are stored as given, with no null checks. A null persistence or
     * controller fails with a NullPointerException only when a method first uses it.
     */
    public FaceAuthenticationAPI(Persistence persistence, FaceAuthenticationController faceAuthenticationController, FaceIdPersistence facePersistence) {
        this.persistence = persistence;
        this.faceAuthenticationController = faceAuthenticationController;
        this.facePersistence = facePersistence;
    }

    /**
     * Calling this again overwrites the earlier flag, since it always writes the same key.
     */
    public void enableFaceRegistrationAutomaticOpen(boolean enable) {
        persistence.put(ENABLE_AUTOMATIC_FACE_REGISTRATION_PUSH_OPEN, enable);
    }

    /**
     * This method is deprecated but still writes its key, so existing callers keep working.
     */
    @Deprecated
    public void enableFaceRegistrationServerResponseAlerts(boolean enable) {
        persistence.put(ENABLE_FACE_REGISTRATION_RESPONSE_ALERT, enable);
    }

    public void enableFaceTransactionAutomaticOpen(boolean enable) {
        persistence.put(ENABLE_AUTOMATIC_FACE_AUTHENTICATION_PUSH_OPEN, enable);
    }

    @Deprecated
    public void enableFaceTransactionServerResponseAlerts(boolean enable) {
        persistence.put(ENABLE_FACE_AUTHENTICATION_RESPONSE_ALERT, enable);
    }

    /**
     * Passes the AccountDatabase straight to the controller; this class keeps no reference to it.
     */
    public void setEncryptor(AccountDatabase accountDatabase) {
        faceAuthenticationController.setEncryptor(accountDatabase);
    }

    public void setFaceAuthenticationResponseAdditionalInfo(Map<String, String> additionalInfo) {
        faceAuthenticationController.setFaceAuthenticationResponseAdditionalInfo(additionalInfo);
    }

    public void setFaceNotFoundListener(FaceNotFoundListener listener) {
        faceAuthenticationController.setFaceNotFoundListener(listener);
    }

    /**
     * Reads the two public text fields directly, so a null properties object throws before
     * anything is written. Otherwise the start text is written first, then the cancel text.
     */
    public void setFaceRecognitionViewProperties(FaceRecognitionViewProperties faceRecognitionViewProperties) {
        persistence.put(BUTTON_START_FACE_PROCESS_TEXT, faceRecognitionViewProperties.buttonStartFaceProcessText);
        persistence.put(BUTTON_CANCEL_FACE_PROCESS_TEXT, faceRecognitionViewProperties.buttonCancelFaceProcessText);
    }

    public void setFaceRegistrationOpenListener(FaceRegistrationOpenListener listener) {
        faceAuthenticationController.setFaceRegistrationOpenListener(listener);
    }

    /**
     * Forwards to the controller's setfaceRegistrationReceivedListener, whose name differs only in
     * letter case.
     */
    public void setFaceRegistrationReceivedListener(FaceRegistrationReceivedListener listener) {
        faceAuthenticationController.setfaceRegistrationReceivedListener(listener);
    }

    public void setFaceRegistrationServerResponseListener(FaceRegistrationServerResponseListener listener) {
        faceAuthenticationController.setFaceRegistrationServerResponseListener(listener);
    }

    public void setFaceRegistrationViewProperties(FaceRegistrationViewProperties properties) {
        facePersistence.setFaceRegistrationViewProperties(properties);
    }

    public void setFaceTransactionOpenListener(FaceTransactionOpenListener listener) {
        faceAuthenticationController.setFaceTransactionOpenListener(listener);
    }

    /**
     * The transaction received listener is handed to the controller's
     * setfaceAuthenticationRequestListener.
     */
    public void setFaceTransactionReceivedListener(FaceTransactionReceivedListener listener) {
        faceAuthenticationController.setfaceAuthenticationRequestListener(listener);
    }

    public void setFaceTransactionServerResponseListener(FaceTransactionServerResponseListener listener) {
        faceAuthenticationController.setFaceTransactionServerResponseListener(listener);
    }

    public void setFaceTransactionViewProperties(FaceTransactionViewProperties properties) {
        facePersistence.setFaceTransactionViewProperties(properties);
    }

    /**
     * Call this before the put-based setters if their values must go to the new store.
     */
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    /**
     * Writes three keys one after another with no rollback. If a later getter throws, the keys
     * already written keep their new values.
     */
    public void setTipsViewProperties(TipViewProperties properties) {
        persistence.put(TIPS_ENABLED, properties.isEnabled());
        persistence.put(TIPS_RESPURCE_ID, properties.getResourceId());
        persistence.put(TIPS_TIME, properties.getTime());
    }

    /**
     * Forwards the transaction information unchanged to the controller; this class keeps no state
     * about the process.
     */
    public void startFaceAuthenticationProcess(TransactionInfo transactionInformation) {
        faceAuthenticationController.startFaceAuthenticationProcess(transactionInformation);
    }
}
