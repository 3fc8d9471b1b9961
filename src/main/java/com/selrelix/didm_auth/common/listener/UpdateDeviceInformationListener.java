package com.selrelix.didm_auth.common.listener;

public interface UpdateDeviceInformationListener {

  /**
   * This method is called when the device information has been updated.
   *
   * @param identifier the account identifier.
   * @param accessToken the access token.
   */
  void onCompleted(String identifier, String accessToken);
}
