/*
 * Holds the string keys under which fingerprint switches, screen texts and state messages are
 * saved in SharedPreferences and passed as intent extras, so writers and readers agree on the
 * names.
 */
package com.selrelix.didm_auth.common.fingerprint;

/** Preference keys */
public class FingerprintPreferenceKeys {
  /**
   * General, QR and push validation each have their own enable key.
   */
  public static final String VALIDATE_ENABLE = "fingerp_validate_enable";
  public static final String QR_VALIDATE_ENABLE = "qr_fingerp_validate_enable";
  public static final String PUSH_VALIDATE_ENABLE = "push_fingerp_validate_enable";
  public static final String REGISTRY_ENABLE = "fingerp_registry_enable";
  /**
   * This key has no fingerp_ prefix and is upper case, so it cannot be found by searching for that
   * prefix.
   */
  public static final String TRANSACTION_NOT_AUTHORIZED = "FINGERPRINT_TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT";
  public static final String PASSCODE_BUTTON = "fingerp_passcode_button";
  public static final String CANCEL_BUTTON = "fingerp_cancel_button";
  public static final String PASSCODE_ENABLE = "fingerp_passcode_enable";
  /**
   * The key text is exactly "fingerp_regstry_button". Editing it would leave values already saved
   * under the old text unreachable, and the same holds for REGISTRY_CANCEL_BUTTON.
   */
  public static final String REGISTRY_BUTTON = "fingerp_regstry_button";
  public static final String STATE = "fingerp_state";
  public static final String VALIDATE_MESSAGE = "fingerp_validate_message";
  public static final String REGISTRY_MESSAGE = "fingerp_registry_message";
  public static final String VALIDATE_TITLE = "fingerp_validate_title";
  public static final String TITLE = "fingerp_title";
  public static final String STATE_NOT_RECOGNIZED = "fingerp_state_not_recognized";
  public static final String REGISTRY_CANCEL_BUTTON = "fingerp_regstry_cancel_button";
  public static final String STATE_ERROR_DETECTED = "fingerp_state_error_detected";
  public static final String STATE_LOCKOUT = "fingerp_state_lockout";
  public static final String STATE_SUCCESS = "fingerp_state_success";
}
