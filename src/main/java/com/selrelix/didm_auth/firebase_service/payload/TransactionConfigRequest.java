/*
 * Two public string fields, an external identifier and a fingerprint, with no accessors.
 */
package com.selrelix.didm_auth.firebase_service.payload;

public class TransactionConfigRequest
{
  public String externalIdentifier;
  public String fingerprint;
}
