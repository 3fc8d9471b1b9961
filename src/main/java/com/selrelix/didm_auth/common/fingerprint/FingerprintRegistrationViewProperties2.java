package com.selrelix.didm_auth.common.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

class FingerprintRegistrationViewProperties2 {

  protected String TITLE;
  protected String SETTINGS;
  protected String CANCEL;
  protected String MESSAGE;

  private final SharedPreferences preferences;

  public FingerprintRegistrationViewProperties2(Context context) {
    preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
  }

  protected String getStringPreference(String value, String key, String defaultValue) {
    return (value == null) ? preferences.getString(key, defaultValue) : value;
  }
}
