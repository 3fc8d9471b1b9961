/*
 * Groups an Account with the server's public key, the SDK key pair, a service definition and the
 * account URL. All of these are final and fixed at construction, while pendingToUpdate is the one
 * mutable field.
 */
package com.selrelix.didm_auth.common.account.entities;

import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.registration.payload.response.ServiceDefinition;

public class AccountContainer {

  public static final String PREF_PENDING_TO_UPDATE = "Account-PendingToUpdate-";
  /**
   * Starts false under both constructors and changes only through setPendingToUpdate.
   */
  private boolean pendingToUpdate = false;


  private final AccountPairKey publicServerKey;

  private final AccountPairKey sdkPairKey;

  private final ServiceDefinition serviceDefinition;

  private final String accountUrl;

  private final Account account;

  /**
   * Fills every field with a new empty object and the URL with "", so getters return non-null
   * values after this constructor.
   */
  public AccountContainer() {
    publicServerKey = new AccountPairKey();
    sdkPairKey = new AccountPairKey();
    serviceDefinition = new ServiceDefinition();
    accountUrl = "";
    this.account = new Account();
  }

  /**
   * Arguments are stored as given with no null checks, so getters may return null if the caller
   * passes it.
   */
  public AccountContainer(final Account account,
      AccountPairKey publicServerKey,
      AccountPairKey sdkPairKey,
      ServiceDefinition serviceDefinition,
      String accountUrl) {
    this.publicServerKey = publicServerKey;
    this.sdkPairKey = sdkPairKey;
    this.serviceDefinition = serviceDefinition;
    this.accountUrl = accountUrl;
    this.account = account;
  }




  public Account getAccount() {
    return this.account;
  }

  public String getAccountURL() {
    return this.accountUrl;
  }


  public AccountPairKey getPublicServerKey() {
    return this.publicServerKey;
  }

  public AccountPairKey getSdkPairKey() {
    return this.sdkPairKey;
  }

  public ServiceDefinition getServiceDefinition() {
    return this.serviceDefinition;
  }

  public boolean isPendingToUpdate() {
    return pendingToUpdate;
  }

  public void setPendingToUpdate(boolean pendingToUpdate) {
    this.pendingToUpdate = pendingToUpdate;
  }
}
