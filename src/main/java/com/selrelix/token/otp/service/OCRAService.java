/*
 * Contract for turning a key and per-request data input into an OCRA token. The two callback
 * objects are notified of some validation failures before the matching exception is thrown.
 */
package com.selrelix.token.otp.service;

import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;
import com.selrelix.token.otp.entities.OCRADataInput;

import java.security.GeneralSecurityException;

public interface OCRAService {

    String generateToken(String key, OCRADataInput ocraSuite, OnServerParametersErrors onServerParametersErrors, OnClientArgumentsErrors onClientArgumentsErrors) throws GeneralSecurityException;
}
