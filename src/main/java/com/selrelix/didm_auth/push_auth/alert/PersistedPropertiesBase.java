/*
 * Holds optional in-memory overrides for alert display properties and resolves each one against
 * persisted storage. A subclass passes its field, a storage key and a default, and gets back the
 * field when it is set, otherwise the stored value or the default. The persistence instance is
 * fetched once, at construction, from the component provider.
 */
package com.selrelix.didm_auth.push_auth.alert;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

import unnamed.ComponentProvider3;

class PersistedPropertiesBase {

    private final Persistence persistence;

    public PersistedPropertiesBase(Context context) {
        persistence = ComponentProvider3.getInstance(context).getPersistence();
    }

    protected Integer resolveInteger(Integer storedValue, String key, Integer defaultValue) {

        if (storedValue == null) {
            // The default is unboxed here, so a null default throws NullPointerException whenever
            // no override is set.
            return persistence.get(key, defaultValue.intValue());
        } else {
            return storedValue;
        }
    }

    protected String resolveString(String storedValue, String key, String defaultValue) {
        if (storedValue == null) {
            return persistence.get(key, defaultValue);
        } else {
            return storedValue;
        }
    }

    protected String APPROVE;
    protected Integer NOTIFICATION_ICON_RESOURCE;
    @Deprecated
    protected String SERVER_RESPONSE_CODE_98;
    @Deprecated
    protected String SERVER_RESPONSE_CODE_99;
    @Deprecated
    protected String SERVER_RESPONSE_CODE_1020;
    @Deprecated
    protected String SERVER_RESPONSE_CODE_96;
}
