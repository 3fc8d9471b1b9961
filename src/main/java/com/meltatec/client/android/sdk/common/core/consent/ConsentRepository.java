/*
 * Stores a consent status integer per consent type in the private ConsentPrefs shared preferences
 * and notifies one optional listener after each update. Reads fall back to 0 for any type never
 * written.
 */
package com.meltatec.client.android.sdk.common.core.consent;

import android.content.Context;

import unnamed.Checks;

public final class ConsentRepository {
    private ConsentStatusChangedListener listener;

    public final int getConsentStatus(Context context, String consentType) {
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(consentType, "consentType");
        // Mode 0 is Context.MODE_PRIVATE; an unset key yields 0, the UNSPECIFIED status.
        return context.getSharedPreferences("ConsentPrefs", 0).getInt(consentType, 0);
    }

    public final void subscribeConsentStatusChangedListener(ConsentStatusChangedListener listener) {
        Checks.checkParameterNotNull(listener, "listener");
        // Only one listener is kept; a new subscription replaces the previous one.
        this.listener = listener;
    }

    public final void updateConsentStatus(Context context, String consentType, int consentStatus) {
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(consentType, "consentType");
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after already sees the new value.
        context.getSharedPreferences("ConsentPrefs", 0).edit().putInt(consentType, consentStatus).apply();
        ConsentStatusChangedListener listener = this.listener;
        if (listener != null) {
            listener.onConsentStatusChanged(consentType, consentStatus);
        }
    }

    public interface ConsentStatusChangedListener {
        void onConsentStatusChanged(String consentType, int consentStatus);
    }
}
