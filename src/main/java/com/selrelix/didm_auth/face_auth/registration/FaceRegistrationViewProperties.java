/*
 * Supplies the texts, colors, sizes, font and gesture gif resource ids for the face registration
 * screens. Each getter hands its override field, a FACE_REGISTRATION_ preference key and a
 * built-in default to ViewPropertiesBase. A setter value therefore wins, then a value stored in
 * the "preferences" file, then the default. Setters change only this object and never write
 * preferences, and setting null falls back to the stored or default value again.
 */
package com.selrelix.didm_auth.face_auth.registration;

import android.content.Context;

import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessTypography;

/**
 * Getter and setter pairs wrap the protected fields of ViewPropertiesBase, one key and one default
 * per field.
 */
public class FaceRegistrationViewProperties extends ViewPropertiesBase {

    /**
     * The base constructor opens the preferences file from this context, so it must not be null.
     */
    public FaceRegistrationViewProperties(Context context) {
        super(context);
    }

    /**
     * Resolution example: with nothing set or stored, the default text is returned; a string
     * stored under the key replaces it; setFaceCameraPermissionError replaces both.
     */
    public String getFaceCameraPermissionError() {
        return resolveStringProperty(faceCameraPermissionError, "FACE_REGISTRATION_CAMERA_PERMISSION_ERROR", "<FaceRegistrationViewProperties.FACE_CAMERA_PERMISSION_ERROR>");
    }

    /**
     * A new LivenessTypography is built on every call to supply the default id, even when an
     * override or stored int makes it unused.
     */
    public Integer getFaceLivenessFont() {
        return resolveIntegerProperty(faceLivenessFont, "FACE_REGISTRATION_LIVENESS_FONT", new LivenessTypography().getResourceId());
    }

    /**
     * Colors are returned as strings; nothing here checks their format, so a malformed stored
     * value comes back unchanged.
     */
    public String getFaceLivenessShapeBackgroundColor() {
        return resolveStringProperty(faceLivenessShapeBackgroundColor, "FACE_REGISTRATION_LIVENESS_SHAPE_BACKGROUND_COLOR", "#66FFFFFF");
    }

    public String getFaceLivenessUnsuccess() {
        return resolveStringProperty(faceLivenessUnsuccess, "FACE_REGISTRATION_LIVENESS_UNSUCCESS", "<FaceRegistrationViewProperties.FACE_LIVENESS_UNSUCCESS>");
    }

    public String getFaceSuccessMessageProgressBarColor() {
        return resolveStringProperty(faceSuccessMessageProgressBarColor, "FACE_REGISTRATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR", "#2AA5DE");
    }

    public String getFaceSuccessMessageText() {
        return resolveStringProperty(faceSuccessMessageText, "FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_SUCCESS_MESSAGE_TEXT>");
    }

    public Integer getFaceSuccessMessageTextSize() {
        // Worked case: nothing set or stored gives 25; storing 30 under the key gives 30;
        // setFaceSuccessMessageTextSize(18) then gives 18, and setting null again gives 30.
        return resolveIntegerProperty(faceSuccessMessageTextSize, "FACE_REGISTRATION_SUCCESS_MESSAGE_TEXT_SIZE", 25);
    }

    public String getFaceTipsExitMessageText() {
        return resolveStringProperty(faceTipsExitMessageText, "FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>");
    }

    public Integer getFaceTipsExitMessageTextSize() {
        // Same default of 25 as the other text sizes but its own key, so each size can be stored
        // separately.
        return resolveIntegerProperty(faceTipsExitMessageTextSize, "FACE_REGISTRATION_TIPS_EXIT_MESSAGE_TEXT_SIZE", 25);
    }

    public String getFaceTipsMessageColor() {
        // The key reads TIPS_MESSAGE_TEXT_COLOR rather than matching the field name, so stored
        // values must use the key exactly as written.
        return resolveStringProperty(faceTipsMessageColor, "FACE_REGISTRATION_TIPS_MESSAGE_TEXT_COLOR", "#00263A");
    }

    public String getFaceTipsTooCloseMessageText() {
        return resolveStringProperty(faceTipsTooCloseMessageText, "FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT", "<FaceRegistrationViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>");
    }

    public Integer getFaceTipsTooCloseMessageTextSize() {
        // Like the other size getters, the stored preference must be an int, since the base reads
        // it with getInt.
        return resolveIntegerProperty(faceTipsTooCloseMessageTextSize, "FACE_REGISTRATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE", 25);
    }

    public Integer getGestureBlinkGif() {
        // Gif getters fall back to the resource id reported by the matching Gesture constant,
        // which is looked up on every call.
        return resolveIntegerProperty(gestureBlinkGif, "FACE_REGISTRATION_GESTURE_BLINK_GIF", Gesture.BLINK.getResourceId());
    }

    public String getGestureBlinkText() {
        // Gesture texts are resolved per gesture, so blink, neutral, side-to-side and smile labels
        // can each be overridden alone.
        return resolveStringProperty(gestureBlinkText, "FACE_REGISTRATION_GESTURE_BLINK_TEXT", "<FaceRegistrationViewProperties.GESTURE_BLINK_TEXT>");
    }

    public String getGestureColor() {
        // Gesture color, tips color and progress bar color share the default #00263A but read
        // separate keys.
        return resolveStringProperty(gestureColor, "FACE_REGISTRATION_GESTURE_COLOR", "#00263A");
    }

    public Integer getGestureNeutralGif() {
        return resolveIntegerProperty(gestureNeutralGif, "FACE_REGISTRATION_GESTURE_NEUTRAL_GIF", Gesture.NEUTRAL.getResourceId());
    }

    public String getGestureNeutralText() {
        return resolveStringProperty(gestureNeutralText, "FACE_REGISTRATION_GESTURE_NEUTRAL_TEXT", "<FaceRegistrationViewProperties.GESTURE_NEUTRAL_TEXT>");
    }

    public String getGestureProgressBarColor() {
        // The key here lacks GESTURE, unlike the method and field names.
        return resolveStringProperty(gestureProgressBarColor, "FACE_REGISTRATION_PROGRESS_BAR_COLOR", "#00263A");
    }

    public Integer getGestureSideToSideGif() {
        return resolveIntegerProperty(gestureSideToSideGif, "FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_GIF", Gesture.SIDE_TO_SIDE.getResourceId());
    }

    public String getGestureSideToSideText() {
        return resolveStringProperty(gestureSideToSideText, "FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_TEXT", "<FaceRegistrationViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>");
    }

    public Integer getGestureSmileGif() {
        return resolveIntegerProperty(gestureSmileGif, "FACE_REGISTRATION_GESTURE_SMILE_GIF", Gesture.SMILE.getResourceId());
    }

    public String getGestureSmileText() {
        return resolveStringProperty(gestureSmileText, "FACE_REGISTRATION_GESTURE_SMILE_TEXT", "<FaceRegistrationViewProperties.GESTURE_SMILE_TEXT>");
    }

    public Integer getGestureTextSize() {
        // One size for the gesture labels, defaulting to 25 like the other sizes.
        return resolveIntegerProperty(gestureTextSize, "FACE_REGISTRATION_GESTURE_TEXT_SIZE", 25);
    }

    public String getServerResponseCode1002() {
        // Server response texts have one getter per code, each with its own key and default;
        // nothing in this class maps a code to its getter.
        return resolveStringProperty(serverResponseCode1002, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_1002", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1002>");
    }

    public String getServerResponseCode1011() {
        return resolveStringProperty(serverResponseCode1011, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_1011", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1011>");
    }

    public String getServerResponseCode1012() {
        return resolveStringProperty(serverResponseCode1012, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_1012", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1012>");
    }

    public String getServerResponseCode1014() {
        return resolveStringProperty(serverResponseCode1014, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_1014", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1014>");
    }

    public String getServerResponseCode1020() {
        return resolveStringProperty(serverResponseCode1020, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_1020", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1020>");
    }

    public String getServerResponseCode98() {
        // Codes 98 and 99 follow the same pattern as the four-digit codes, each with its own key.
        return resolveStringProperty(serverResponseCode98, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_98", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_98>");
    }

    public String getServerResponseCode99() {
        return resolveStringProperty(serverResponseCode99, "FACE_REGISTRATION_SERVER_RESPONSE_CODE_99", "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_99>");
    }

    public String getServerResponseDialogCancel() {
        // The activity's server-response dialog passes a null cancel text instead of reading this
        // key.
        return resolveStringProperty(serverResponseDialogCancel, "FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_CANCEL", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_CANCEL>");
    }

    public String getServerResponseDialogOk() {
        // The activity reads this same key through a Persistence built over the same preferences
        // file for its dialog OK label.
        return resolveStringProperty(serverResponseDialogOk, "FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_OK", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_OK>");
    }

    @Deprecated
    public String getServerResponseDialogRetry() {
        // Still resolved like the other properties, with its own key and default.
        return resolveStringProperty(serverResponseDialogRetry, "FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_RETRY", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_RETRY>");
    }

    public String getServerResponseDialogTitle() {
        // Also read by the activity from persistence for the server-response dialog title.
        return resolveStringProperty(serverResponseDialogTitle, "FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_TITLE", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_TITLE>");
    }

    /**
     * Takes effect at the next getter call, since getters resolve afresh each time.
     */
    public void setFaceCameraPermissionError(String faceCameraPermissionError) {
        this.faceCameraPermissionError = faceCameraPermissionError;
    }

    /**
     * Passing a font id here bypasses both the stored int and the LivenessTypography default.
     */
    public void setFaceLivenessFont(Integer faceLivenessFont) {
        this.faceLivenessFont = faceLivenessFont;
    }

    public void setFaceLivenessShapeBackgroundColor(String faceLivenessShapeBackgroundColor) {
        this.faceLivenessShapeBackgroundColor = faceLivenessShapeBackgroundColor;
    }

    public void setFaceLivenessUnsuccess(String faceLivenessUnsuccess) {
        this.faceLivenessUnsuccess = faceLivenessUnsuccess;
    }

    public void setFaceSuccessMessageProgressBarColor(String faceSuccessMessageProgressBarColor) {
        this.faceSuccessMessageProgressBarColor = faceSuccessMessageProgressBarColor;
    }

    public void setFaceSuccessMessageText(String faceSuccessMessageText) {
        this.faceSuccessMessageText = faceSuccessMessageText;
    }

    /**
     * Integer rather than int so null can mean not set; an override of 0 is a real value and is
     * returned as 0.
     */
    public void setFaceSuccessMessageTextSize(Integer faceSuccessMessageTextSize) {
        this.faceSuccessMessageTextSize = faceSuccessMessageTextSize;
    }

    public void setFaceTipsExitMessageText(String faceTipsExitMessageText) {
        this.faceTipsExitMessageText = faceTipsExitMessageText;
    }

    public void setFaceTipsExitMessageTextSize(Integer faceTipsExitMessageTextSize) {
        this.faceTipsExitMessageTextSize = faceTipsExitMessageTextSize;
    }

    public void setFaceTipsMessageColor(String faceTipsMessageColor) {
        this.faceTipsMessageColor = faceTipsMessageColor;
    }

    public void setFaceTipsTooCloseMessageText(String faceTipsTooCloseMessageText) {
        this.faceTipsTooCloseMessageText = faceTipsTooCloseMessageText;
    }

    public void setFaceTipsTooCloseMessageTextSize(Integer faceTipsTooCloseMessageTextSize) {
        this.faceTipsTooCloseMessageTextSize = faceTipsTooCloseMessageTextSize;
    }

    /**
     * Any non-null Integer is returned as is by getGestureBlinkGif, with no check that it names a
     * resource.
     */
    public void setGestureBlinkGif(Integer gestureBlinkGif) {
        this.gestureBlinkGif = gestureBlinkGif;
    }

    public void setGestureBlinkText(String gestureBlinkText) {
        this.gestureBlinkText = gestureBlinkText;
    }

    public void setGestureColor(String gestureColor) {
        this.gestureColor = gestureColor;
    }

    public void setGestureNeutralGif(Integer gestureNeutralGif) {
        this.gestureNeutralGif = gestureNeutralGif;
    }

    public void setGestureNeutralText(String gestureNeutralText) {
        this.gestureNeutralText = gestureNeutralText;
    }

    public void setGestureProgressBarColor(String gestureProgressBarColor) {
        this.gestureProgressBarColor = gestureProgressBarColor;
    }

    public void setGestureSideToSideGif(Integer gestureSideToSideGif) {
        this.gestureSideToSideGif = gestureSideToSideGif;
    }

    public void setGestureSideToSideText(String gestureSideToSideText) {
        this.gestureSideToSideText = gestureSideToSideText;
    }

    public void setGestureSmileGif(Integer gestureSmileGif) {
        this.gestureSmileGif = gestureSmileGif;
    }

    public void setGestureSmileText(String gestureSmileText) {
        this.gestureSmileText = gestureSmileText;
    }

    public void setGestureTextSize(Integer gestureTextSize) {
        this.gestureTextSize = gestureTextSize;
    }

    /**
     * Code texts are set one by one; setting one leaves the other codes on their stored or default
     * values.
     */
    public void setServerResponseCode1002(String serverResponseCode1002) {
        this.serverResponseCode1002 = serverResponseCode1002;
    }

    public void setServerResponseCode1011(String serverResponseCode1011) {
        this.serverResponseCode1011 = serverResponseCode1011;
    }

    public void setServerResponseCode1012(String serverResponseCode1012) {
        this.serverResponseCode1012 = serverResponseCode1012;
    }

    public void setServerResponseCode1014(String serverResponseCode1014) {
        this.serverResponseCode1014 = serverResponseCode1014;
    }

    public void setServerResponseCode1020(String serverResponseCode1020) {
        this.serverResponseCode1020 = serverResponseCode1020;
    }

    public void setServerResponseCode98(String serverResponseCode98) {
        this.serverResponseCode98 = serverResponseCode98;
    }

    public void setServerResponseCode99(String serverResponseCode99) {
        this.serverResponseCode99 = serverResponseCode99;
    }

    public void setServerResponseDialogCancel(String serverResponseDialogCancel) {
        this.serverResponseDialogCancel = serverResponseDialogCancel;
    }

    public void setServerResponseDialogOk(String serverResponseDialogOk) {
        this.serverResponseDialogOk = serverResponseDialogOk;
    }

    /**
     * Deprecated.
     * */
    @Deprecated
    public void setServerResponseDialogRetry(String serverResponseDialogRetry) {
        this.serverResponseDialogRetry = serverResponseDialogRetry;
    }

    public void setServerResponseDialogTitle(String serverResponseDialogTitle) {
        this.serverResponseDialogTitle = serverResponseDialogTitle;
    }

}
