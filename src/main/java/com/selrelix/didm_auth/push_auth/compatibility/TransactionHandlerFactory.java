/*
 * Builds the TransactionInfoFactory for a protocol version. DefaultBusinessRequestProcessor passes
 * 6 or 7 from ProtocolVersionUtils, plus context and registration service.
 */
package com.selrelix.didm_auth.push_auth.compatibility;

import android.content.Context;

import com.selrelix.didm_auth.common.registration.RegistrationService;

import unnamed.ConfigurationException;

public interface TransactionHandlerFactory {
    TransactionInfoFactory createHandler(int version,
                                         Context context,
                                         RegistrationService registrationService) throws ConfigurationException;
}
