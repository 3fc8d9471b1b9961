package com.selrelix.didm_auth.common.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

class FingerprintTransactionViewProperties2 {

  protected Boolean ALLOW_SECOND_PASSWORD;
  protected String TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT;
  protected Boolean FORCE_FINGERPRINT_REGISTRATION;
  protected String TITLE;
  protected String MESSAGE;
  protected String CANCEL;
  protected Boolean ACTIVE_PUSH_TRANSACTION;
  protected Boolean ACTIVE_QR_CODE_TRANSACTION;
  protected String OPTIONAL_PASSCODE;
  private final SharedPreferences preferences;
  protected String NOT_RECOGNIZED_TOUCH_STATE;
  protected String NOT_DETECTED_TOUCH_STATE;
  protected String LOCKOUT_TOUCH_STATE;
  protected String SUCCESS_TOUCH_STATE;
  protected String ASK_TOUCH_STATE;

  public FingerprintTransactionViewProperties2(Context context) {
    preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
  }

  protected Boolean getBooleanPreference(Boolean value, String key, Boolean defaultValue) {
    return (value == null) ? preferences.getBoolean(key, defaultValue) : value;
  }

  protected String getStringPreference(String value, String key, String defaultValue) {
    return (value == null) ? preferences.getString(key, defaultValue) : value;
  }
}
