/*
 * Maps a decrypted message's metadata classifier to the handler factory that
 * DefaultBusinessRequestProcessor.process uses to build a TransactionInfo. Each call returns a new
 * factory instance.
 */
package com.selrelix.didm_auth.push_auth.compatibility;

import unnamed.ConfigurationException;
import unnamed.FaceTransactionHandlerFactory;
import unnamed.PushAlertTransactionHandlerFactory;
import unnamed.PushAuthTransactionHandlerFactory;
import unnamed.ConfigurationError;

class HandlerFactorySelector {

    private HandlerFactorySelector() {
        /* NO OP */
    }

    static TransactionHandlerFactory selectFactory(String classifier) throws ConfigurationException {
        TransactionHandlerFactory result;

        // A null classifier makes the String switch throw NullPointerException. Any unlisted
        // classifier throws ConfigurationException with NONE_VERSION_CONFIGURED.
        switch (classifier) {
            case "PUSH_ALERT": {
                result = new PushAlertTransactionHandlerFactory();
                break;
            }
            case "PUSH_AUTHENTICATION": {
                result = new PushAuthTransactionHandlerFactory();
                break;
            }
            // Face authentication and face enrollment requests share one factory.
            case "FACE_AUTHENTICATION_REQUEST":
            case "FACE_ENROLLMENT_REQUEST": {
                result = new FaceTransactionHandlerFactory();
                break;
            }
            default:
                throw new ConfigurationException(ConfigurationError.NONE_VERSION_CONFIGURED);
        }

        return result;
    }
}
