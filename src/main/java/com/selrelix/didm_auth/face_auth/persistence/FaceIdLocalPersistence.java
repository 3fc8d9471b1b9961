/*
 * Stores face-ID settings in a key-value Persistence and reacts to the server's face config.
 * setFaceIDPreferencesFromConfig parses the server reply, saves the enrollment and authentication
 * gesture sets as JSON strings, and signals the callback. With no reply it falls back to the
 * stored code-99 text, notifies an optional listener, may show that text to the user, and signals
 * an error. The two view-property setters write screen texts, colors, sizes and GIFs under the
 * FACE_REGISTRATION_ and FACE_AUTHENTICATION_ prefixes. These include the code-99 texts the
 * fallback path reads, so calling them first lets that path use configured text instead of the
 * literal default.
 */
package com.selrelix.didm_auth.face_auth.persistence;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.didm_auth.common.config.payload.response.faceid.Authentication;
import com.selrelix.didm_auth.common.config.payload.response.faceid.Enrollment;
import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationViewProperties;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDReceiveConfig;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationServerResponseListener;
import com.selrelix.didm_auth.face_auth.transaction.FaceTransactionViewProperties;
import com.selrelix.didm_auth.firebase_service.payload.BusinessConfig;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import com.google.gson.Gson;

/**
 * Implements FaceIdPersistence over an injected Persistence store. All settings live in that
 * store, so the instance holds only its three collaborators.
 */
public class FaceIdLocalPersistence implements FaceIdPersistence {

    /**
     * Shows the fallback response text to the user, but only when the matching notification flag
     * in the store is true.
     */
    private final MessageSink uiNotificator;
    private final Logger logger;
    /**
     * It is protected, so subclasses work on the same store and keys.
     */
    protected final Persistence persistence;

    public FaceIdLocalPersistence(Persistence persistence,
                                  MessageSink uiNotificator,
                                  Logger logger) {
        this.persistence = persistence;
        this.uiNotificator = uiNotificator;
        this.logger = logger;
    }

    /**
     * On success both gesture JSON strings are written, then onReceiveServerConfig runs. On a null
     * reply the order is listener, then onErrorServerConfig, then the optional message, then a log
     * line. The callbacks run inside the try, so an exception from onReceiveServerConfig, the
     * listener or showMessage lands in the catch and triggers onErrorServerConfig. That means it
     * can fire after a success callback, or twice on the null path.
     */
    @Override
    public void setFaceIDPreferencesFromConfig(String serverResponse, FaceIDReceiveConfig callBack, boolean isRegistration,
                                               FaceRegistrationServerResponseListener listener) {
        // Any exception is logged and swallowed, such as malformed JSON or a config without face
        // factors. A failure while parsing or storing is reported through callBack.onErrorServerConfig().
        try {
            // Only null takes the fallback branch. An empty or malformed string goes to parsing,
            // and any exception it raises ends in the catch block.
            if (serverResponse != null) {
                // getM() on the outer object holds a second JSON document as a string, which the
                // next line parses again into BusinessConfig.
                final BusinessRequest businessRequest = GsonUtil.fromJson(serverResponse, BusinessRequest.class);
                final String businessRequestMessage = businessRequest.getM();
                final BusinessConfig faceGesturesAvailable = GsonUtil.fromJson(businessRequestMessage, BusinessConfig.class);
                // The enrollment and authentication subtrees are turned back into JSON strings so
                // the store keeps plain text. A null getFactors() result or a null face object
                // throws a NullPointerException here, before either key is written, and the catch
                // reports it.
                final String enrollmentGestures = new Gson().toJson(faceGesturesAvailable.getFactors().face.enrollment, Enrollment.class);
                final String authenticationGestures = new Gson().toJson(faceGesturesAvailable.getFactors().face.authentication, Authentication.class);
                // If the second put fails, the first value stays stored while the callback reports
                // an error.
                this.persistence.put("FACE_REGISTRATION_GESTURES_AVAILABLE", enrollmentGestures);
                this.persistence.put("FACE_AUTHENTICATION_GESTURES_AVAILABLE", authenticationGestures);
                // Runs only after both keys are written, so the receiver can read both gesture
                // sets.
                callBack.onReceiveServerConfig();
            } else {
                // Both notification flags default to false, and nothing in this class writes them.
                final boolean isFaceIDNotificationEnabled = isRegistration ? this.persistence.get("FACE_ENABLE_REGISTRATION_NOTIFICATION", false)
                        : this.persistence.get("FACE_ENABLE_AUTHENTICATION_NOTIFICATION", false);
                // Reads the code-99 text stored by setFaceRegistrationViewProperties or
                // setFaceTransactionViewProperties. If that key was never written, the literal
                // default string is passed on instead. Example: with isRegistration true and
                // FACE_ENABLE_REGISTRATION_NOTIFICATION true, the registration code-99 text goes
                // to the listener and is shown through uiNotificator.
                final String serverResponseCode = isRegistration ? this.persistence.get("FACE_REGISTRATION_SERVER_RESPONSE_CODE_99", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_99>")
                        : this.persistence.get("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_99", "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
                // The listener is optional, and a null one is skipped.
                if (listener != null) {
                    listener.onFaceRegistrationServerResponse(serverResponseCode);
                }

                // The error callback fires whatever the notification flag says; the message below
                // is extra feedback.
                callBack.onErrorServerConfig();
                if (isFaceIDNotificationEnabled) {
                    uiNotificator.showMessage(serverResponseCode);
                }
                logger.warning(this.getClass().getSimpleName(), "setFaceIDPreferencesFromConfig", "null or empty serverResponse", LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);

            }
        } catch (Exception e) {
            // getMessage() may be null for some exceptions, so this log line can carry no detail.
            logger.warning(this.getClass().getSimpleName(), "setFaceIDPreferencesFromConfig", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            callBack.onErrorServerConfig();
        }
    }

    /**
     * Copies every property to a fixed FACE_REGISTRATION_ key, overwriting earlier values. A null
     * properties throws on the first getter, before anything is stored.
     */
    @Override
    public void setFaceRegistrationViewProperties(FaceRegistrationViewProperties properties) {
        // The registration response-code texts cover 98, 99, 1002, 1011, 1012, 1014 and 1020. The
        // code-99 entry is the one the null-reply path of setFaceIDPreferencesFromConfig reads.
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_98", properties.getServerResponseCode98());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_99", properties.getServerResponseCode99());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_1002", properties.getServerResponseCode1002());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_1011", properties.getServerResponseCode1011());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_1012", properties.getServerResponseCode1012());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_1014", properties.getServerResponseCode1014());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_CODE_1020", properties.getServerResponseCode1020());

        // Button and title labels for the server-response dialog.
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_OK", properties.getServerResponseDialogOk());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_RETRY", properties.getServerResponseDialogRetry());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_TITLE", properties.getServerResponseDialogTitle());
        persistence.put("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_CANCEL", properties.getServerResponseDialogCancel());

        // Screen texts, colors, sizes, GIFs and font for the registration capture view.
        persistence.put("FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT", properties.getFaceTipsTooCloseMessageText());
        persistence.put("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT", properties.getFaceTipsExitMessageText());
        persistence.put("FACE_REGISTRATION_TIPS_MESSAGE_TEXT_COLOR", properties.getFaceTipsMessageColor());
        persistence.put("FACE_REGISTRATION_GESTURE_SMILE_TEXT", properties.getGestureSmileText());
        persistence.put("FACE_REGISTRATION_GESTURE_NEUTRAL_TEXT", properties.getGestureNeutralText());
        persistence.put("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_TEXT", properties.getGestureSideToSideText());
        persistence.put("FACE_REGISTRATION_GESTURE_BLINK_TEXT", properties.getGestureBlinkText());
        persistence.put("FACE_REGISTRATION_GESTURE_COLOR", properties.getGestureColor());
        persistence.put("FACE_REGISTRATION_GESTURE_SMILE_GIF", properties.getGestureSmileGif());
        persistence.put("FACE_REGISTRATION_GESTURE_NEUTRAL_GIF", properties.getGestureNeutralGif());
        persistence.put("FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_GIF", properties.getGestureSideToSideGif());
        persistence.put("FACE_REGISTRATION_GESTURE_BLINK_GIF", properties.getGestureBlinkGif());
        persistence.put("FACE_REGISTRATION_GESTURE_TEXT_SIZE", properties.getGestureTextSize());
        persistence.put("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT", properties.getFaceSuccessMessageText());
        persistence.put("FACE_REGISTRATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", properties.getFaceSuccessMessageProgressBarColor());
        persistence.put("FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT_SIZE", properties.getFaceSuccessMessageTextSize());
        persistence.put("FACE_REGISTRATION_LIVENESS_SHAPE_BACKGROUND_COLOR", properties.getFaceLivenessShapeBackgroundColor());
        persistence.put("FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", properties.getFaceTipsTooCloseMessageTextSize());
        persistence.put("FACE_REGISTRATION_PROGRESS_BAR_COLOR", properties.getGestureProgressBarColor());
        persistence.put("FACE_REGISTRATION_LIVENESS_FONT", properties.getFaceLivenessFont());
    }

    /**
     * Mirrors setFaceRegistrationViewProperties under the FACE_AUTHENTICATION_ prefix, which the
     * isRegistration false path reads. A null properties throws on the first getter.
     */
    @Override
    public void setFaceTransactionViewProperties(FaceTransactionViewProperties properties) {
        // The authentication code set differs from registration: 1010, 1021 and 1022 appear here,
        // while 1011 and 1014 do not.
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_98", properties.getServerResponseCode98());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_99", properties.getServerResponseCode99());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1010", properties.getServerResponseCode1010());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1002", properties.getServerResponseCode1002());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1012", properties.getServerResponseCode1012());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1021", properties.getServerResponseCode1021());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1022", properties.getServerResponseCode1022());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1020", properties.getServerResponseCode1020());

        // Dialog labels come first, then capture-view texts, colors, sizes, GIFs and font, one key
        // per getter as in the registration method.
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_OK", properties.getServerResponseDialogOk());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_RETRY", properties.getServerResponseDialogRetry());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_TITLE", properties.getServerResponseDialogTitle());
        persistence.put("FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_CANCEL", properties.getServerResponseDialogCancel());

        persistence.put("FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT", properties.getFaceTipsTooCloseMessageText());
        persistence.put("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT", properties.getFaceTipsExitMessageText());
        persistence.put("FACE_AUTHENTICATION_TIPS_MESSAGE_TEXT_COLOR", properties.getFaceTipsMessageColor());
        persistence.put("FACE_AUTHENTICATION_GESTURE_SMILE_TEXT", properties.getGestureSmileText());
        persistence.put("FACE_AUTHENTICATION_GESTURE_NEUTRAL_TEXT", properties.getGestureNeutralText());
        persistence.put("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_TEXT", properties.getGestureSideToSideText());
        persistence.put("FACE_AUTHENTICATION_GESTURE_BLINK_TEXT", properties.getGestureBlinkText());
        persistence.put("FACE_AUTHENTICATION_GESTURE_COLOR", properties.getGestureColor());
        persistence.put("FACE_AUTHENTICATION_GESTURE_SMILE_GIF", properties.getGestureSmileGif());
        persistence.put("FACE_AUTHENTICATION_GESTURE_NEUTRAL_GIF", properties.getGestureNeutralGif());
        persistence.put("FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_GIF", properties.getGestureSideToSideGif());
        persistence.put("FACE_AUTHENTICATION_GESTURE_BLINK_GIF", properties.getGestureBlinkGif());
        persistence.put("FACE_AUTHENTICATION_GESTURE_TEXT_SIZE", properties.getGestureTextSize());
        persistence.put("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT", properties.getFaceSuccessMessageText());
        persistence.put("FACE_AUTHENTICATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", properties.getFaceSuccessMessageProgressBarColor());
        persistence.put("FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT_SIZE", properties.getFaceSuccessMessageTextSize());
        persistence.put("FACE_AUTHENTICATION_LIVENESS_SHAPE_BACKGROUND_COLOR", properties.getFaceLivenessShapeBackgroundColor());
        persistence.put("FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", properties.getFaceTipsTooCloseMessageTextSize());
        persistence.put("FACE_AUTHENTICATION_PROGRESS_BAR_COLOR", properties.getGestureProgressBarColor());
        persistence.put("FACE_AUTHENTICATION_LIVENESS_FONT", properties.getFaceLivenessFont());
    }
}
