/*
 * Declares the face-ID settings store. One call handles the server face config and reports through
 * callbacks, and two calls save the registration and transaction screen properties.
 */
package com.selrelix.didm_auth.face_auth.persistence;

import com.selrelix.didm_auth.face_auth.registration.FaceRegistrationViewProperties;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDReceiveConfig;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationServerResponseListener;
import com.selrelix.didm_auth.face_auth.transaction.FaceTransactionViewProperties;

public interface FaceIdPersistence {
    /**
     * In FaceIdLocalPersistence, listener may be null, and isRegistration picks which stored key
     * set is read.
     */
    void setFaceIDPreferencesFromConfig(String serverResponse, FaceIDReceiveConfig callBack, boolean isRegistration, FaceRegistrationServerResponseListener listener);

    void setFaceRegistrationViewProperties(FaceRegistrationViewProperties properties);

    void setFaceTransactionViewProperties(FaceTransactionViewProperties properties);
}
