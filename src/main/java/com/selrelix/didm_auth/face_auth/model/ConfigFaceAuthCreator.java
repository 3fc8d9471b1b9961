/*
 * Contract for building liveness configuration for face authentication and face registration from
 * persisted settings and transaction data. isEmpty lets callers tell a real creator from the EMPTY
 * null object without calling the build methods first.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

public interface ConfigFaceAuthCreator {

    LivenessConfigProperties createAuthenticationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo);

    LivenessConfigProperties createRegistrationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo);

    boolean isEmpty();

    /**
     * Null-object creator: both build methods return null and isEmpty returns true, so callers
     * must handle a null configuration.
     */
    ConfigFaceAuthCreator EMPTY = new ConfigFaceAuthCreator() {
        @Override
        public LivenessConfigProperties createAuthenticationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo) {
            return null;
        }

        @Override
        public LivenessConfigProperties createRegistrationConfigFaceAuth(Persistence persistence, TransactionInfo transactionInfo) {
            return null;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }
    };

}
