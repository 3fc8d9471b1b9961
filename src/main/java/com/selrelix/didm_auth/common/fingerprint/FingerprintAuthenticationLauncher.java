/*
 * Connects fingerprint authentication events to a FingerprintListener and to
 * FingerprintAuthenticationActivity. A caller first hands in a listener through onAuthenticated.
 * After that, onCancelled and onReset forward to that listener's onValidated and onRegistered, and
 * they do nothing while no listener is set. onSettingsRequested and onSuccess both open the
 * activity, copying texts and switches from the private "preferences" file into intent extras
 * named by FingerprintPreferenceKeys. The preferences are read again on every launch, so values
 * saved after construction still reach the next screen.
 */
package com.selrelix.didm_auth.common.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class FingerprintAuthenticationLauncher implements FingerprintAuthenticationListener {

  /**
   * Opened once in the constructor. Each launch reads current values through this handle instead
   * of caching them.
   */
  private final SharedPreferences preferences;
  /**
   * Serves as the intent's package context and also starts the activity. It need not be an
   * Activity, because each launch sets the new-task flag.
   */
  private final Context context;
  /**
   * Null until onAuthenticated is called. A later call replaces the earlier listener, so only the
   * most recent one receives events.
   */
  private FingerprintListener listener;

  public FingerprintAuthenticationLauncher(Context context) {
    this.context = context;
    // MODE_PRIVATE restricts the file to this app. Wherever these keys are written must use the
    // same file name, or every read below falls back to its default.
    preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
  }

  @Override
  public void onCancelled() {
    // A cancel that arrives before onAuthenticated is dropped here rather than throwing a
    // NullPointerException.
    if (listener != null) {
      // A cancel is reported to the listener as onValidated, so the listener gets no separate
      // cancel callback.
      listener.onValidated();
    }
  }

  @Override
  public void onReset() {
    // Same null guard as onCancelled. A reset is reported as onRegistered.
    if (listener != null) {
      listener.onRegistered();
    }
  }

  @Override
  public void onSettingsRequested() {
    // Each extra is the stored preference value, or the given default when the key was never
    // saved. The booleans default to false, so registration and passcode stay off unless a writer
    // enabled them.
    Intent activity = new Intent(context, FingerprintAuthenticationActivity.class);
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.REGISTRY_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_BUTTON, preferences.getString(
        FingerprintPreferenceKeys.PASSCODE_BUTTON, "<FingerprintTransactionViewProperties.OPTIONAL_PASSCODE>"));
    activity.putExtra(FingerprintPreferenceKeys.CANCEL_BUTTON,
        preferences.getString(FingerprintPreferenceKeys.CANCEL_BUTTON, "<FingerprintRegistrationViewProperties.CANCEL>"));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.PASSCODE_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_BUTTON, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_BUTTON, "<FingerprintRegistrationViewProperties.CONFIRM>"));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_CANCEL_BUTTON, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_CANCEL_BUTTON, "<FingerprintRegistrationViewProperties.CANCEL>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE,
        preferences.getString(FingerprintPreferenceKeys.STATE, "<FingerprintTransactionViewProperties.ASK_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.VALIDATE_MESSAGE, preferences
        .getString(FingerprintPreferenceKeys.VALIDATE_MESSAGE, "<FingerprintRegistrationViewProperties.MESSAGE>"));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_MESSAGE, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_MESSAGE, "<FingerprintRegistrationViewProperties.MESSAGE>"));
    activity.putExtra(FingerprintPreferenceKeys.VALIDATE_TITLE, preferences
        .getString(FingerprintPreferenceKeys.VALIDATE_TITLE, "<FingerprintRegistrationViewProperties.TITLE>"));
    activity.putExtra(FingerprintPreferenceKeys.TITLE,
        preferences.getString(FingerprintPreferenceKeys.TITLE, "<FingerprintRegistrationViewProperties.TITLE>"));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.PASSCODE_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.STATE_NOT_RECOGNIZED,
        preferences.getString(FingerprintPreferenceKeys.STATE_NOT_RECOGNIZED, "<FingerprintTransactionViewProperties.NOT_RECOGNIZED_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_ERROR_DETECTED,
        preferences.getString(FingerprintPreferenceKeys.STATE_ERROR_DETECTED, "<FingerprintTransactionViewProperties.NOT_DETECTED_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_LOCKOUT,
        preferences.getString(FingerprintPreferenceKeys.STATE_LOCKOUT, "<FingerprintTransactionViewProperties.LOCKOUT_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_SUCCESS,
        preferences.getString(FingerprintPreferenceKeys.STATE_SUCCESS, "<FingerprintTransactionViewProperties.SUCCESS_TOUCH_STATE>"));
    // Android refuses startActivity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
    // setFlags also replaces any flags set earlier on this intent.
    activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(activity);
  }

  @Override
  public void onSuccess() {
    // Builds extras from the same keys and defaults as onSettingsRequested, so the activity opens
    // the same way from either event. A key added to one method must be added to the other to keep
    // them in step.
    Intent activity = new Intent(context, FingerprintAuthenticationActivity.class);
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.REGISTRY_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_BUTTON, preferences.getString(
        FingerprintPreferenceKeys.PASSCODE_BUTTON, "<FingerprintTransactionViewProperties.OPTIONAL_PASSCODE>"));
    activity.putExtra(FingerprintPreferenceKeys.CANCEL_BUTTON,
        preferences.getString(FingerprintPreferenceKeys.CANCEL_BUTTON, "<FingerprintRegistrationViewProperties.CANCEL>"));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.PASSCODE_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_BUTTON, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_BUTTON, "<FingerprintRegistrationViewProperties.CONFIRM>"));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_CANCEL_BUTTON, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_CANCEL_BUTTON, "<FingerprintRegistrationViewProperties.CANCEL>"));
    activity.putExtra(FingerprintPreferenceKeys.CANCEL_BUTTON,
        preferences.getString(FingerprintPreferenceKeys.CANCEL_BUTTON, "<FingerprintRegistrationViewProperties.CANCEL>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE,
        preferences.getString(FingerprintPreferenceKeys.STATE, "<FingerprintTransactionViewProperties.ASK_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.VALIDATE_TITLE, preferences
        .getString(FingerprintPreferenceKeys.VALIDATE_TITLE, "<FingerprintRegistrationViewProperties.TITLE>"));
    activity.putExtra(FingerprintPreferenceKeys.VALIDATE_MESSAGE, preferences
        .getString(FingerprintPreferenceKeys.VALIDATE_MESSAGE, "<FingerprintRegistrationViewProperties.MESSAGE>"));
    activity.putExtra(FingerprintPreferenceKeys.REGISTRY_MESSAGE, preferences
        .getString(FingerprintPreferenceKeys.REGISTRY_MESSAGE, "<FingerprintRegistrationViewProperties.MESSAGE>"));
    activity.putExtra(FingerprintPreferenceKeys.TITLE,
        preferences.getString(FingerprintPreferenceKeys.TITLE, "<FingerprintRegistrationViewProperties.TITLE>"));
    activity.putExtra(FingerprintPreferenceKeys.PASSCODE_ENABLE,
        preferences.getBoolean(FingerprintPreferenceKeys.PASSCODE_ENABLE, false));
    activity.putExtra(FingerprintPreferenceKeys.STATE_NOT_RECOGNIZED,
        preferences.getString(FingerprintPreferenceKeys.STATE_NOT_RECOGNIZED, "<FingerprintTransactionViewProperties.NOT_RECOGNIZED_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_ERROR_DETECTED,
        preferences.getString(FingerprintPreferenceKeys.STATE_ERROR_DETECTED, "<FingerprintTransactionViewProperties.NOT_DETECTED_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_LOCKOUT,
        preferences.getString(FingerprintPreferenceKeys.STATE_LOCKOUT, "<FingerprintTransactionViewProperties.LOCKOUT_TOUCH_STATE>"));
    activity.putExtra(FingerprintPreferenceKeys.STATE_SUCCESS,
        preferences.getString(FingerprintPreferenceKeys.STATE_SUCCESS, "<FingerprintTransactionViewProperties.SUCCESS_TOUCH_STATE>"));
    // Same new-task requirement as in onSettingsRequested.
    activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(activity);
  }

  @Override
  public void onAuthenticated(FingerprintListener listener) {
    // Stores the listener for the cancel and reset forwarding. Passing null turns that forwarding
    // off again.
    this.listener = listener;
  }
}
