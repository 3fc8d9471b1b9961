/*
 * Holds optional overrides for face registration UI values and resolves each against the app's
 * "preferences" SharedPreferences file. A null override means not set: the resolve methods then
 * read the key, falling back to the supplied default. A non-null override is returned without
 * touching preferences. The preferences handle is fetched once in the constructor and kept for the
 * object's lifetime.
 */
package com.selrelix.didm_auth.face_auth.registration;

import android.content.Context;
import android.content.SharedPreferences;

class ViewPropertiesBase {

    protected String faceCameraPermissionError;

    protected Integer faceLivenessFont;

    protected String faceLivenessShapeBackgroundColor;

    protected String faceLivenessUnsuccess;

    protected String faceSuccessMessageProgressBarColor;

    protected String faceSuccessMessageText;

    protected Integer faceSuccessMessageTextSize;

    protected String faceTipsExitMessageText;

    protected Integer faceTipsExitMessageTextSize;

    protected String faceTipsMessageColor;

    protected String faceTipsTooCloseMessageText;

    protected Integer faceTipsTooCloseMessageTextSize;

    protected String gestureBlinkText;

    protected Integer gestureBlinkGif;

    protected String gestureColor;

    protected String gestureNeutralText;

    protected Integer gestureNeutralGif;

    protected String gestureProgressBarColor;

    protected Integer gestureSideToSideGif;

    protected String gestureSideToSideText;

    protected Integer gestureSmileGif;

    protected String gestureSmileText;

    protected Integer gestureTextSize;

    protected String serverResponseCode1002;

    protected String serverResponseCode1011;

    protected String serverResponseCode1012;

    protected String serverResponseCode1014;

    protected String serverResponseCode1020;

    protected String serverResponseCode98;

    protected String serverResponseCode99;

    protected String serverResponseDialogCancel;

    protected String serverResponseDialogOk;

    /**
     * Deprecated.
     * */
    @Deprecated
    protected String serverResponseDialogRetry;

    protected String serverResponseDialogTitle;

    private final SharedPreferences preferences;

    public ViewPropertiesBase(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    protected String resolveStringProperty(String configuration, String key, String defaultValue) {
        // Example: with a null override and "#FFFFFF" stored under the key, "#FFFFFF" is returned;
        // an override of "#000000" is returned without reading preferences.
        return configuration == null ? preferences.getString(key, defaultValue) : configuration;
    }

    protected Integer resolveIntegerProperty(Integer configuration, String key, Integer defaultValue) {
        // defaultValue must be non-null, since it is unboxed for getInt; a stored value of another
        // type under the key makes getInt throw ClassCastException.
        return configuration == null ? preferences.getInt(key, defaultValue) : configuration;
    }

}
