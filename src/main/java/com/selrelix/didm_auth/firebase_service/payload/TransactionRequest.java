/*
 * Holds a transaction request's fields: a list of additional info entries, the app instance id,
 * the authentication factor, an authorization value and the transaction id. Each field is a plain
 * property with no checks.
 */
package com.selrelix.didm_auth.firebase_service.payload;

import java.util.List;

public class TransactionRequest
{
  /**
   * The list is stored and returned by reference, so changes made through one holder show through
   * the other.
   */
  private List<AdditionalInfo> additionalInfo;
  private String appInstanceID;
  private String authenticationFactor;
  /**
   * Kept as a String rather than a boolean, so its accepted values are set by whoever fills it.
   */
  private String authorized;
  private String transactionId;

  public List<AdditionalInfo> getAdditionalInfo()
  {
    return additionalInfo;
  }

  public String getAppInstanceID()
  {
    return appInstanceID;
  }

  public String getAuthenticationFactor()
  {
    return authenticationFactor;
  }

  public String getAuthorized()
  {
    return authorized;
  }

  public String getTransactionId()
  {
    return transactionId;
  }

  public void setAdditionalInfo(List<AdditionalInfo> additionalInfo)
  {
    this.additionalInfo = additionalInfo;
  }

  public void setAppInstanceID(String appInstanceID)
  {
    this.appInstanceID = appInstanceID;
  }

  public void setAuthenticationFactor(String authenticationFactor)
  {
    this.authenticationFactor = authenticationFactor;
  }

  public void setAuthorized(String authorized)
  {
    this.authorized = authorized;
  }

  public void setTransactionId(String transactionId)
  {
    this.transactionId = transactionId;
  }
}
