/*
 * Declares the view contract for face registration, which asks only that the screen can be closed.
 */
package com.selrelix.didm_auth.face_auth.registration;

public interface FaceRegistrationContract {

    interface View {
        void close();
    }

}
