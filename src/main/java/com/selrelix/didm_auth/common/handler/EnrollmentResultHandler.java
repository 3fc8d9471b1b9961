/*
 * Marks enrollment result handlers and adds nothing to the SDK ResultHandler contract.
 */
package com.selrelix.didm_auth.common.handler;

import com.selrelix.selrelix_sdk.encryptor.handler.ResultHandler;

public interface EnrollmentResultHandler extends ResultHandler {}
