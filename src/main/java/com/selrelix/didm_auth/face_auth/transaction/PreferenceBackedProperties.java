/*
 * Holds the face-authentication display settings as nullable protected fields and resolves each
 * one against the app's private "preferences" SharedPreferences file. Subclasses pass a field, its
 * key and a default to readPreference. It returns the field when that is non-null, and otherwise
 * the stored value or the default.
 */
package com.selrelix.didm_auth.face_auth.transaction;

import android.content.Context;
import android.content.SharedPreferences;

class PreferenceBackedProperties {

    /**
     * Opened once in the constructor and read on every readPreference call; being final, one
     * instance always reads the same file.
     */
    private final SharedPreferences preferences;
    //FACE AUTHENTICATION VIEW PROPERTIES VARIABLES
    protected String faceCameraPermissionError;
    protected Integer faceLivenessFont;
    protected String faceLivenessShapeBackgroundColor;
    protected String faceLivenessUnsuccess;
    protected String successMessageProgressBarColor;
    protected String successMessageText;
    protected Integer successMessageTextSize;
    protected String tipsExitMessageText;
    protected Integer tipsExitMessageTextSize;
    protected String tipsMessageColor;
    protected String tipsTooCloseMessageText;
    protected Integer tipsTooCloseMessageTextSize;
    protected Integer gestureBlinkGif;
    protected String gestureBlinkText;
    protected String gestureColor;
    protected Integer gestureNeutralGif;
    protected String gestureNeutralText;
    protected String gestureProgressBarColor;
    protected Integer gestureSideToSideGif;
    protected String gestureSideToSideText;
    protected Integer gestureSmileGif;
    protected String gestureSmileText;
    protected Integer gestureTextSize;
    protected String serverResponseCode1002;
    protected String serverResponseCode1020;
    protected String serverResponseCode1021;
    protected String serverResponseCode1022;
    protected String serverResponseCode98;
    protected String serverResponseCode99;
    protected String serverResponseCode1010;
    protected String serverResponseCode1011;
    protected String serverResponseCode1012;
    @Deprecated
    protected String serverResponseDialogCancel;
    @Deprecated
    protected String serverResponseDialogOk;
    @Deprecated
    protected String serverResponseDialogRetry;
    @Deprecated
    protected String serverResponseDialogTitle;

    public PreferenceBackedProperties(Context context) {
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    // An explicitly set value wins over the stored preference
    protected Integer readPreference(Integer value, String name, Integer defaultValue) {
        // defaultValue is unboxed for getInt, so a null default throws NullPointerException when
        // the field is null. A value stored under name as another type makes getInt throw
        // ClassCastException.
        return value == null ? preferences.getInt(name, defaultValue) : value;
    }

    /**
     * A stored string is returned even if it is empty; only an absent key yields defaultValue.
     */
    protected String readPreference(String value, String name, String defaultValue) {
        return value == null ? preferences.getString(name, defaultValue) : value;
    }
}
