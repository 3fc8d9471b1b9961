/*
 * Declares how an UploadUserFace is built from an account, a key alias, extra info, a transaction
 * id, a face image and a target server.
 */
package com.selrelix.didm_auth.face_auth.factories;

import com.selrelix.didm_auth.face_auth.contracts.UploadUserFace;

import java.util.List;

import unnamed.AccountComponent;

public interface UploadUserFaceFactory {
    UploadUserFace getUploadUserFace(AccountComponent accountComponent,
                                     String keyAlias,
                                     List additionalInfo,
                                     String transactionId,
                                     byte[] image,
                                     String server);
}
