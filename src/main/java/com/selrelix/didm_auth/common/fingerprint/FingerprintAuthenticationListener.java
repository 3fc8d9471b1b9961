/*
 * Callbacks the fingerprint screen uses to report its outcome to the application; the screen calls
 * only onCancelled and onReset.
 */
package com.selrelix.didm_auth.common.fingerprint;

public interface FingerprintAuthenticationListener {

    void onCancelled();

    void onReset();

    void onSuccess();

    void onAuthenticated(FingerprintListener listener);

    void onSettingsRequested();

}
