/*
 * Exposes the face-authentication screen's configurable texts, colors, text sizes and animation
 * resource ids as typed getters and setters. Each getter passes three things to the inherited
 * readPreference: its in-memory field, a fixed preference key and a built-in default. A value set
 * through the matching setter therefore wins, then a value stored under that key in the private
 * "preferences" file, then the default. Setters only change the field held by this instance.
 * Nothing in this class writes to the preferences file, and setting a field back to null makes the
 * getter fall back to the stored value again.
 */
package com.selrelix.didm_auth.face_auth.transaction;

import android.content.Context;

import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessTypography;

/**
 * Public facade over the protected fields of PreferenceBackedProperties. While a field is null its
 * getter reads the preferences on every call, so one instance picks up later changes to the stored
 * values until a setter pins a value.
 */
public class FaceTransactionViewProperties extends PreferenceBackedProperties {

    /**
     * The context is passed only to the superclass constructor, which uses it to open the private
     * "preferences" file; this class keeps no field of its own for it.
     */
    public FaceTransactionViewProperties(Context context) {
        super(context);
    }

    /**
     * Text getters like this one fall back to a placeholder string naming the property. A missing
     * configured text is therefore returned as that bracketed name rather than as null or an empty
     * string.
     */
    public String getFaceCameraPermissionError() {
        return readPreference(faceCameraPermissionError,
                "FACE_AUTHENTICATION_CAMERA_PERMISSION_ERROR",
                "<FaceTransactionViewProperties.FACE_CAMERA_PERMISSION_ERROR>");
    }

    /**
     * The default argument is evaluated before readPreference runs, so a new LivenessTypography is
     * constructed on every call, even when faceLivenessFont is set or a preference exists. The
     * getInt lookup unboxes this default, so it must not be null.
     */
    public Integer getFaceLivenessFont() {
        return readPreference(faceLivenessFont,
                "FACE_AUTHENTICATION_LIVENESS_FONT",
                new LivenessTypography().getResourceId());
    }

    /**
     * Colors are kept as strings and returned unparsed. Whatever is stored under the key or set
     * through the setter comes back exactly as it is, with no check that it is a valid color.
     */
    public String getFaceLivenessShapeBackgroundColor() {
        return readPreference(faceLivenessShapeBackgroundColor,
                "FACE_AUTHENTICATION_LIVENESS_SHAPE_BACKGROUND_COLOR",
                "#66FFFFFF");
    }

    public String getFaceLivenessUnsuccess() {
        return readPreference(faceLivenessUnsuccess,
                "FACE_AUTHENTICATION_LIVENESS_UNSUCCESS",
                "<FaceTransactionViewProperties.FACE_LIVENESS_UNSUCCESS>");
    }

    /**
     * The getter and setter carry the Face prefix, but the field they share is
     * successMessageProgressBarColor, which is the name to look for in PreferenceBackedProperties.
     */
    public String getFaceSuccessMessageProgressBarColor() {
        return readPreference(successMessageProgressBarColor,
                "FACE_AUTHENTICATION_SUCCESS_MESSAGE_PROGRESS_BAR_COLOR",
                "#2AA5DE");
    }

    public String getFaceSuccessMessageText() {
        return readPreference(successMessageText,
                "FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT",
                "<FaceTransactionViewProperties.FACE_SUCCESS_MESSAGE_TEXT>");
    }

    /**
     * For the Integer getters: with successMessageTextSize null and nothing stored under the key,
     * the result is 25. If 30 is stored, it returns 30. After setFaceSuccessMessageTextSize(18) it
     * returns 18, whatever is stored. A value stored under this key as a non-int type makes getInt
     * throw a ClassCastException.
     */
    public Integer getFaceSuccessMessageTextSize() {
        return readPreference(successMessageTextSize,
                "FACE_AUTHENTICATION_SUCCESS_MESSAGE_TEXT_SIZE",
                25);
    }

    public String getFaceTipsExitMessageText() {
        return readPreference(tipsExitMessageText,
                "FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT",
                "<FaceTransactionViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>");
    }

    public Integer getFaceTipsExitMessageTextSize() {
        return readPreference(tipsExitMessageTextSize,
                "FACE_AUTHENTICATION_TIPS_EXIT_MESSAGE_TEXT_SIZE",
                25);
    }

    public String getFaceTipsMessageColor() {
        return readPreference(tipsMessageColor,
                "FACE_AUTHENTICATION_TIPS_MESSAGE_TEXT_COLOR",
                "#00263A");
    }

    public String getFaceTipsTooCloseMessageText() {
        return readPreference(tipsTooCloseMessageText,
                "FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT",
                "<FaceTransactionViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>");
    }

    public Integer getFaceTipsTooCloseMessageTextSize() {
        return readPreference(tipsTooCloseMessageTextSize,
                "FACE_AUTHENTICATION_TIPS_TOO_CLOSE_MESSAGE_TEXT_SIZE",
                25);
    }

    /**
     * Like the other gif getters, the default is the resource id supplied by the matching Gesture
     * constant, fetched on every call because the argument is evaluated eagerly.
     */
    public Integer getGestureBlinkGif() {
        return readPreference(gestureBlinkGif,
                "FACE_AUTHENTICATION_GESTURE_BLINK_GIF",
                Gesture.BLINK.getResourceId());
    }

    public String getGestureBlinkText() {
        return readPreference(gestureBlinkText,
                "FACE_AUTHENTICATION_GESTURE_BLINK_TEXT",
                "<FaceTransactionViewProperties.GESTURE_BLINK_TEXT>");
    }

    public String getGestureColor() {
        return readPreference(gestureColor,
                "FACE_AUTHENTICATION_GESTURE_COLOR",
                "#00263A");
    }

    public Integer getGestureNeutralGif() {
        return readPreference(gestureNeutralGif,
                "FACE_AUTHENTICATION_GESTURE_NEUTRAL_GIF",
                Gesture.NEUTRAL.getResourceId());
    }

    public String getGestureNeutralText() {
        return readPreference(gestureNeutralText,
                "FACE_AUTHENTICATION_GESTURE_NEUTRAL_TEXT",
                "<FaceTransactionViewProperties.GESTURE_NEUTRAL_TEXT>");
    }

    /**
     * The key here is FACE_AUTHENTICATION_PROGRESS_BAR_COLOR, without the GESTURE part that the
     * other gesture keys carry; anything stored for this property must use exactly that name.
     */
    public String getGestureProgressBarColor() {
        return readPreference(gestureProgressBarColor,
                "FACE_AUTHENTICATION_PROGRESS_BAR_COLOR",
                "#2AA5DE");
    }

    public Integer getGestureSideToSideGif() {
        return readPreference(gestureSideToSideGif,
                "FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_GIF",
                Gesture.SIDE_TO_SIDE.getResourceId());
    }

    public String getGestureSideToSideText() {
        return readPreference(gestureSideToSideText,
                "FACE_AUTHENTICATION_GESTURE_SIDE_TO_SIDE_TEXT",
                "<FaceTransactionViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>");
    }

    public Integer getGestureSmileGif() {
        return readPreference(gestureSmileGif,
                "FACE_AUTHENTICATION_GESTURE_SMILE_GIF",
                Gesture.SMILE.getResourceId());
    }

    public String getGestureSmileText() {
        return readPreference(gestureSmileText,
                "FACE_AUTHENTICATION_GESTURE_SMILE_TEXT",
                "<FaceTransactionViewProperties.GESTURE_SMILE_TEXT>");
    }

    public Integer getGestureTextSize() {
        return readPreference(gestureTextSize,
                "FACE_AUTHENTICATION_GESTURE_TEXT_SIZE",
                25);
    }

    /**
     * Each server response getter maps one numeric code to its own key,
     * FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_ followed by the code, and to a placeholder
     * default. A code with no getter here has no configurable text in this class.
     */
    public String getServerResponseCode1002() {
        return readPreference(serverResponseCode1002,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1002",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1002>");
    }

    public String getServerResponseCode1010() {
        return readPreference(serverResponseCode1010,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1010",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1010>");
    }

    public String getServerResponseCode1011() {
        return readPreference(serverResponseCode1011,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1011",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1011>");
    }

    public String getServerResponseCode1012() {
        return readPreference(serverResponseCode1012,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1012",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1012>");
    }

    public String getServerResponseCode1020() {
        return readPreference(serverResponseCode1020,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1020",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1020>");
    }

    public String getServerResponseCode1021() {
        return readPreference(serverResponseCode1021,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1021",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1021>");
    }

    public String getServerResponseCode1022() {
        return readPreference(serverResponseCode1022,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_1022",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1022>");
    }

    /**
     * Codes 98 and 99 follow the same pattern as the four-digit codes; the key suffix is the code
     * exactly as written, with no padding.
     */
    public String getServerResponseCode98() {
        return readPreference(serverResponseCode98,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_98",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
    }

    public String getServerResponseCode99() {
        return readPreference(serverResponseCode99,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_CODE_99",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
    }

    /**
     * Deprecated but still resolved the same way as the other texts: field first, then the stored
     * key, then the placeholder.
     */
    @Deprecated
    public String getServerResponseDialogCancel() {
        return readPreference(serverResponseDialogCancel,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_CANCEL",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_CANCEL>");
    }

    @Deprecated
    public String getServerResponseDialogOk() {
        return readPreference(serverResponseDialogOk,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_OK",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_OK>");
    }

    @Deprecated
    public String getServerResponseDialogRetry() {
        return readPreference(serverResponseDialogRetry,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_RETRY",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_RETRY>");
    }

    @Deprecated
    public String  getServerResponseDialogTitle() {
        return readPreference(serverResponseDialogTitle,
                "FACE_AUTHENTICATION_SERVER_RESPONSE_DIALOG_TITLE",
                "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_TITLE>");
    }

    /**
     * Setters store the value only in this object and never in the preferences file, so the
     * override lasts as long as this instance. Passing null clears it, and the getter reads the
     * stored value or the default again.
     */
    public void setFaceCameraPermissionError(String value){
        faceCameraPermissionError=value;
    }

    /**
     * Font, gif and size setters take a nullable Integer for the same reason: null means no
     * override, not zero.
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

    public void setFaceSuccessMessageProgressBarColor(String successMessageProgressBarColor) {
        this.successMessageProgressBarColor = successMessageProgressBarColor;
    }

    public void setFaceSuccessMessageText(String successMessageText) {
        this.successMessageText = successMessageText;
    }

    public void setFaceSuccessMessageTextSize(Integer value) {
        this.successMessageTextSize = value;
    }

    public void setFaceTipsExitMessageText(String value) {
        this.tipsExitMessageText = value;
    }

    public void setFaceTipsExitMessageTextSize(Integer value) {
        this.tipsExitMessageTextSize = value;
    }

    public void setFaceTipsMessageColor(String value) {
        this.tipsMessageColor = value;
    }

    public void setFaceTipsTooCloseMessageText(String value) {
        this.tipsTooCloseMessageText = value;
    }

    public void setFaceTipsTooCloseMessageTextSize(Integer value) {
        this.tipsTooCloseMessageTextSize = value;
    }

    /**
     * No check is made that the id refers to an existing resource; getGestureBlinkGif returns the
     * value as given.
     */
    public void setGestureBlinkGif(Integer value) {
        this.gestureBlinkGif = value;
    }

    public void setGestureBlinkText(String value) {
        this.gestureBlinkText = value;
    }

    public void setGestureColor(String value) {
        this.gestureColor = value;
    }

    public void setGestureNeutralGif(Integer value) {
        this.gestureNeutralGif = value;
    }

    public void setGestureNeutralText(String gestureNeutralText) {
        this.gestureNeutralText = gestureNeutralText;
    }

    public void setGestureProgressBarColor(String value) {
        this.gestureProgressBarColor = value;
    }

    public void setGestureSideToSideGif(Integer gestureSideToSideGif) {
        this.gestureSideToSideGif = gestureSideToSideGif;
    }

    public void setGestureSideToSideText(String value) {
        this.gestureSideToSideText = value;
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

    public void setServerResponseCode1002(String serverResponseCode1002) {
        this.serverResponseCode1002 = serverResponseCode1002;
    }

    public void setServerResponseCode1010(String serverResponseCode1010) {
        this.serverResponseCode1010 = serverResponseCode1010;
    }

    public void setServerResponseCode1011(String value) {
        this.serverResponseCode1011 = value;
    }

    public void setServerResponseCode1012(String value) {
        this.serverResponseCode1012 = value;
    }

    public void setServerResponseCode1020(String serverResponseCode1020) {
        this.serverResponseCode1020 = serverResponseCode1020;
    }

    public void setServerResponseCode1021(String serverResponseCode1021) {
        this.serverResponseCode1021 = serverResponseCode1021;
    }

    public void setServerResponseCode1022(String serverResponseCode1022) {
        this.serverResponseCode1022 = serverResponseCode1022;
    }

    public void setServerResponseCode98(String serverResponseCode98) {
        this.serverResponseCode98 = serverResponseCode98;
    }

    public void setServerResponseCode99(String serverResponseCode99) {
        this.serverResponseCode99 = serverResponseCode99;
    }

    /**
     * Deprecated setters still write the field, so getServerResponseDialogCancel returns the value
     * set here.
     */
    @Deprecated
    public void setServerResponseDialogCancel(String value) {
        this.serverResponseDialogCancel = value;
    }

    @Deprecated
    public void setServerResponseDialogOk(String value) {
        this.serverResponseDialogOk = value;
    }

    @Deprecated
    public void setServerResponseDialogRetry(String value) {
        this.serverResponseDialogRetry = value;
    }

    @Deprecated
    public void setServerResponseDialogTitle(String serverResponseDialogTitle) {
        this.serverResponseDialogTitle = serverResponseDialogTitle;
    }
}
