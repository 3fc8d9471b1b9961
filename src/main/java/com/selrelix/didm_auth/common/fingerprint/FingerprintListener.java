package com.selrelix.didm_auth.common.fingerprint;

/**
 * A interface to pass the events(onValidated, onRegistered) of fingerprint
 * recognizer.
 */
public interface FingerprintListener {

  /**
   * This method notifies when the user has been validated with fingerprint
   */
  void onValidated();

  /**
   * This method notifies when the user has been registered for fingerprint usage.
   */
  void onRegistered();
}
