/*
 * Supplies the texts and on/off switches for the fingerprint transaction screen, using the same
 * override-then-preferences scheme as the registration properties class. Each getter prefers a
 * value set through its setter and otherwise reads the app's private preferences file named
 * preferences. Most keys match extras the activity reads, so one name serves both stores. Missing
 * strings fall back to a placeholder naming the field, and missing switches fall back to false.
 */
package com.selrelix.didm_auth.common.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Class: FingerprintTransactionViewProperties
 *
 * Constants for Fingerprint transaction Activity resource bundle
 */

public class FingerprintTransactionViewProperties {

    protected Boolean ALLOW_SECOND_PASSWORD;
    protected String TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT;
    protected Boolean FORCE_FINGERPRINT_REGISTRATION;
    protected String TITLE;
    protected String MESSAGE;
    protected String CANCEL;
    protected Boolean ACTIVE_PUSH_TRANSACTION;
    protected Boolean ACTIVE_QR_CODE_TRANSACTION;
    protected String OPTIONAL_PASSCODE;
    /**
     * Same file name and mode as the registration class and the activity's getSharedPreferences
     * call, so all three open one store.
     */
    private final SharedPreferences preferences;
    protected String NOT_RECOGNIZED_TOUCH_STATE;
    protected String NOT_DETECTED_TOUCH_STATE;
    protected String LOCKOUT_TOUCH_STATE;
    protected String SUCCESS_TOUCH_STATE;
    protected String ASK_TOUCH_STATE;

    /*
     * Constructors
     */
    public FingerprintTransactionViewProperties(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }


    /*
     * TITLE
     */
    public String getTitle() {
        // Same key that buildValidateTitle reads from the intent extras.
        String key = "fingerp_validate_title";
        String defReply = "<FingerprintTransactionViewProperties.TITLE>";
        return getStringPreference(TITLE, key, defReply);
    }

    /*
     * MESSAGE
     */
    public String getMessage() {
        String key = "fingerp_validate_message";
        String defReply = "<FingerprintTransactionViewProperties.MESSAGE>";

        return getStringPreference(MESSAGE, key, defReply) ;
    }

    /*
     * CANCEL
     */
    public String getCancel() {
        // Cancel label for the validation screen; the registration screen uses a different key for
        // its cancel button.
        String key = "fingerp_cancel_button";
        String defReply = "<FingerprintTransactionViewProperties.CANCEL>";
        return getStringPreference(CANCEL, key, defReply);
    }

    /*
     * OPTIONAL_PASSCODE
     */
    public String getOptionalPasscode() {
        // Label of the passcode fallback button that onError reveals after lockout.
        String key = "fingerp_passcode_button";
        String defReply = "<FingerprintTransactionViewProperties.OPTIONAL_PASSCODE>";
        return getStringPreference(OPTIONAL_PASSCODE, key, defReply);
    }

    /*
     * 'Touch Helper State'
     */
    public String getDefaultTouchStateMessage() {
        // Idle label, which the authenticator's resetState also restores after each error.
        String key = "fingerp_state";
        String defReply = "<FingerprintTransactionViewProperties.ASK_TOUCH_STATE>";
        return getStringPreference(ASK_TOUCH_STATE, key, defReply);
    }

    public String getSuccessTouchState() {
        String key = "fingerp_state_success";
        String defReply = "<FingerprintTransactionViewProperties.SUCCESS_TOUCH_STATE>";
        return getStringPreference(SUCCESS_TOUCH_STATE, key, defReply);
    }

    public String getNotRecognizedTouchState() {
        String key = "fingerp_state_not_recognized";
        String defReply = "<FingerprintTransactionViewProperties.NOT_RECOGNIZED_TOUCH_STATE>";
        return getStringPreference(NOT_RECOGNIZED_TOUCH_STATE, key, defReply);
    }

    public String getNotDetectedTouchState() {
        // Text the authenticator shows for sensor help codes 5 and 4.
        String key = "fingerp_state_error_detected";
        String defReply = "<FingerprintTransactionViewProperties.NOT_DETECTED_TOUCH_STATE>";
        return getStringPreference(NOT_DETECTED_TOUCH_STATE, key, defReply);
    }

    public String getLockoutTouchState() {
        // Lockout text, both drawn on screen and passed to the listener's onError.
        String key = "fingerp_state_lockout";
        String defReply = "<FingerprintTransactionViewProperties.LOCKOUT_TOUCH_STATE>";
        return getStringPreference(LOCKOUT_TOUCH_STATE, key, defReply);
    }

    /*
     * Fingerprint Settings
     */
    public Boolean getActivePushTransaction() {
        String key = "push_fingerp_validate_enable";
        // Switches default to false, so a flag that was never stored and never set reads as off.
        Boolean defReply = false;
        return getBooleanPreference(ACTIVE_PUSH_TRANSACTION,key,defReply);
    }

    public Boolean getActiveQrCodeTransaction() {
        String key = "qr_fingerp_validate_enable";
        Boolean defReply = false;
        return getBooleanPreference(ACTIVE_QR_CODE_TRANSACTION,key,defReply);
    }


    public Boolean getAllowSecondPassword() {
        // Decides both whether the passcode button is added and whether lockout offers it instead
        // of cancelling.
        String key = "fingerp_passcode_enable";
        Boolean defReply = false;
        return getBooleanPreference(ALLOW_SECOND_PASSWORD,key,defReply);
    }

    public Boolean getForceFingerprintRegistration() {
        // When true, a device with sensor hardware but no enrolled finger gets the registration
        // screen rather than being skipped.
        String key = "fingerp_registry_enable";
        Boolean defReply = false;
        return getBooleanPreference(FORCE_FINGERPRINT_REGISTRATION,key,defReply);
    }

    public String getTransactionNotAuthorizedByFingerprint() {
        // Unlike the other keys, this one is upper case and is not among the extras the activity
        // reads.
        String key = "FINGERPRINT_TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT";
        String defReply = "<FingerprintTransactionViewProperties.TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT>";
        return getStringPreference(TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT,key,defReply);
    }

    /*
     * setters
     */
    public void setCancel(String CANCEL) {
        // Setters store an override; passing null restores the preference lookup for that field.
        this.CANCEL = CANCEL;
    }

    public void setMessage(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setTitle(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setOptionalPasscode(String OPTIONAL_PASSCODE) {this.OPTIONAL_PASSCODE = OPTIONAL_PASSCODE;}

    public void setActivePushTransaction(Boolean activePush) {
        this.ACTIVE_PUSH_TRANSACTION = activePush;
    }

    public void setActiveQrCodeTransaction(Boolean activeQrCode) {
        this.ACTIVE_QR_CODE_TRANSACTION = activeQrCode;
    }

    public void setDefaultTouchStateMessage(String ASK_TOUCH_STATE) { this.ASK_TOUCH_STATE = ASK_TOUCH_STATE; }
    public void setSuccessTouchState(String SUCCESS_TOUCH_STATE) { this.SUCCESS_TOUCH_STATE = SUCCESS_TOUCH_STATE; }
    public void setNotRecognizedTouchState(String NOT_RECOGNIZED_TOUCH_STATE) { this.NOT_RECOGNIZED_TOUCH_STATE = NOT_RECOGNIZED_TOUCH_STATE; }
    public void setNotDetectedTouchState(String NOT_DETECTED_TOUCH_STATE) { this.NOT_DETECTED_TOUCH_STATE = NOT_DETECTED_TOUCH_STATE; }
    public void setLockoutTouchState(String LOCKOUT_TOUCH_STATE) { this.LOCKOUT_TOUCH_STATE = LOCKOUT_TOUCH_STATE; }
    /**
     * Boolean overrides follow the same rule: Boolean.FALSE overrides a stored true, while null
     * defers to the stored flag.
     */
    public void setAllowSecondPassword(Boolean allow) { this.ALLOW_SECOND_PASSWORD = allow; }
    public void setForceFingerprintRegistration(Boolean allow) { this.FORCE_FINGERPRINT_REGISTRATION = allow; }
    public void setTransactionNotAuthorizedByFingerprint(String message) { this.TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT = message; }

    protected Boolean getBooleanPreference(Boolean value, String key, Boolean defaultValue) {
        // Taking a Boolean object rather than a primitive is what lets null mean that no override
        // is set.
        return (value == null) ? preferences.getBoolean(key, defaultValue) : value;
    }

    protected String getStringPreference(String value, String key, String defaultValue) {
        // Same null-means-unset rule as the boolean version; an empty string counts as set and is
        // returned as is.
        return (value == null) ? preferences.getString(key, defaultValue) : value;
    }
}
