/*
 * Tip settings that fall back to stored preferences: each readPreference overload returns the
 * given value when it is non-null, and otherwise reads the private "preferences" file.
 */
package com.selrelix.didm_auth.face_auth;

import android.content.Context;
import android.content.SharedPreferences;

class TipPropertiesBase {

    protected Boolean tipsEnabled;

    protected Long tipsTime;

    protected Integer textResourceId;

    private final SharedPreferences preferences;

    public TipPropertiesBase(Context context) {
        preferences = context.getSharedPreferences(
                "preferences", Context.MODE_PRIVATE);
    }

    // Returns the given value when set, otherwise the stored preference for the key.
    protected Boolean readPreference(Boolean condition, String key, Boolean defaultValue) {
        if (condition == null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return condition;
        }
    }

    /**
     * With a null condition, no stored key and a default of 5, this returns 5. A condition of 3
     * returns 3 without reading preferences.
     */
    protected Integer readPreference(Integer condition, String key, Integer defaultValue) {
        if (condition == null) {
            return preferences.getInt(key, defaultValue);
        } else {
            return condition;
        }
    }

    /**
     * getLong takes a primitive default, so a null default throws a NullPointerException when the
     * condition is null.
     */
    protected Long readPreference(Long condition, String key, Long defaultValue) {
        if (condition == null) {
            return preferences.getLong(key, defaultValue);
        } else {
            return condition;
        }
    }
}
