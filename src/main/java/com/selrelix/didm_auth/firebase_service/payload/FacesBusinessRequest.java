/*
 * Extends BusinessRequest with an encrypted face byte array, held by reference and marked
 * transient so standard Java serialization skips it.
 */
package com.selrelix.didm_auth.firebase_service.payload;

public class FacesBusinessRequest extends BusinessRequest {
    private transient byte[] faceEncrypted;

    public byte[] getFaceEncrypted() {
        return faceEncrypted;
    }

    public void setFaceEncrypted(byte[] faceEncrypted) {
        this.faceEncrypted = faceEncrypted;
    }
}
