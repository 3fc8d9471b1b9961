/*
 * Base for view-property objects: each override field starts null, and each resolve helper returns
 * the override when it is set and otherwise reads the persisted setting for the key with the
 * supplied default. The persistence handle comes from the component provider for the application
 * context at construction.
 */
package com.selrelix.didm_auth.otp_auth;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

import unnamed.ComponentProvider3;

/**
 * Holds optional property overrides; unset values fall back to the persisted settings.
 */
class PersistedViewProperties {

    protected Persistence persistence;

    protected String FONT_COLOR = null;
    protected String PROGRESS_BAR_COLOR = null;
    protected String PROGRES_BAR_BACKGROUND_COLOR = null;
    protected Integer PROGRESS_BAR_HEIGHT = null;
    protected Boolean PROGRESS_BAR_ROUND_CORNERS = null;

    public PersistedViewProperties(Context context){
        this.persistence = ComponentProvider3.getInstance(context.getApplicationContext()).getPersistence();
    }

    protected String resolveString(String value, String settingKey, String defaultValue){
        return value == null ? persistence.get(settingKey, defaultValue) : value;
    }

    /**
     * When value is null, defaultValue is unboxed before the lookup, so a null default throws
     * NullPointerException. With value 80 the result is 80 and persistence is not touched.
     */
    protected Integer resolveInteger(Integer value, String settingKey, Integer defaultValue){
        return value == null ? persistence.get(settingKey, defaultValue.intValue()) : value.intValue();
    }

    /**
     * Follows the same order as resolveInteger. A set false override wins over a persisted true.
     */
    protected Boolean resolveBoolean(Boolean value, String settingKey, Boolean defaultValue){
        return value == null ? persistence.get(settingKey, defaultValue.booleanValue()) : value.booleanValue();
    }

}
