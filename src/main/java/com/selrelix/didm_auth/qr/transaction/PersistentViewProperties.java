/*
 * Base for view-text settings that resolve each value in layers. A value set on the instance wins;
 * otherwise the Persistence store obtained at construction is read again on every call; some reads
 * add a final placeholder. A null field means unset, so every field uses a boxed or reference
 * type.
 */
package com.selrelix.didm_auth.qr.transaction;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

import unnamed.ComponentProvider3;

class PersistentViewProperties {

    private final Persistence persistence;

    /**
     * Boxed so that null can mean not set and fall through to the stored flag.
     */
    protected Boolean enableOfflineCode;

    protected String confirmText;
    protected String declineText;
    protected String offlineCode;

    protected String serverResponseCode1001;
    protected String serverResponseCode1002;
    protected String serverResponseCode1012;
    protected String serverResponseCode1020;
    protected String serverResponseCode1021;
    protected String serverResponseCode1022;
    protected String serverResponseCode96;
    protected String serverResponseCode98;
    protected String serverResponseCode99;

    public PersistentViewProperties(Context context) {
        persistence = ComponentProvider3.getInstance(context).getPersistence();
    }

    protected Boolean readBoolean(Boolean field, String persistenceKey, Boolean defaultValue) {
        return field == null ? persistence.get(persistenceKey, defaultValue) : field;
    }

    /**
     * Unlike readStringOrFallback, a null coming back from persistence is returned as is.
     */
    protected String readStringOrDefault(String field, String persistenceKey, String defaultValue) {
        return field == null ? persistence.get(persistenceKey, defaultValue) : field;
    }

    // Uses the set value, else the persisted one, else the fallback placeholder.
    protected String readStringOrFallback(String field, String persistenceKey, String persistenceDefaultValue, String fallback) {
        if (field == null) {
            field = persistence.get(persistenceKey, persistenceDefaultValue);
            // Needed because callers pass a null persistence default. field is only the parameter
            // copy, so the value found here is never cached on the instance.
            if (field == null)
                field = fallback;
        }
        return field;
    }

}
