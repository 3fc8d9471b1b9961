/*
 * Supplies the texts of the fingerprint registration screen. Each getter returns the value set
 * through its setter. When no value has been set, it reads the app's private preferences file
 * named preferences under the same key the activity reads from its extras. If that key is absent
 * too, it returns a placeholder naming the field.
 */
package com.selrelix.didm_auth.common.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Class: FingerprintRegistrationViewProperties
 *
 * Constants for Fingerprint registration Activity resource bundle
 */

public class FingerprintRegistrationViewProperties {

    protected String TITLE;
    protected String SETTINGS;
    protected String CANCEL;
    protected String MESSAGE;

    /**
     * Opened once in the constructor and read on every getter call, so a stored change shows up on
     * the next call while no override is set.
     */
    private final SharedPreferences preferences;

    /*
     * Constructors
     */
    public FingerprintRegistrationViewProperties(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public String getCANCEL() {
        String key = "fingerp_regstry_cancel_button";
        String defReply = "<FingerprintRegistrationViewProperties.CANCEL>";
        return getStringPreference(CANCEL, key, defReply);
    }

    public String getMESSAGE() {
        String key = "fingerp_registry_message";
        String defReply = "<FingerprintRegistrationViewProperties.MESSAGE>";
        return getStringPreference(MESSAGE, key, defReply);
    }

    public String getSETTINGS() {
        String key = "fingerp_regstry_button";
        String defReply = "<FingerprintRegistrationViewProperties.CONFIRM>";
        return getStringPreference(SETTINGS, key, defReply);
    }

    public String getTITLE() {
        String key = "fingerp_title";
        String defReply = "<FingerprintRegistrationViewProperties.TITLE>";
        return getStringPreference(TITLE, key, defReply);
    }

    public void setCancel(String CANCEL) {
        this.CANCEL = CANCEL;
    }

    public void setMessage(String MESSAGE) {this.MESSAGE = MESSAGE; }

    public void setSettings(String SETTINGS) {
        this.SETTINGS = SETTINGS;
    }

    public void setTitle(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Only null falls through to the stored value; any non-null value wins even when empty. For
     * example, setTitle("") makes getTitle return "", while setTitle(null) brings back the stored
     * lookup.
     */
    protected String getStringPreference(String value, String key, String defaultValue) {
        return (value == null) ? preferences.getString(key, defaultValue) : value;
    }
}
