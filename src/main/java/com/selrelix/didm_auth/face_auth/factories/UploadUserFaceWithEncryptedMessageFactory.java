/*
 * Builds an UploadUserFace by putting the face image and a transaction description into a
 * SignedRequestBody made from the account's keys, then writing the returned face bytes to a
 * template file. getUploadUserFace creates a TransactionRequest with the device fingerprint,
 * transaction id and caller's extra info, passes it with the image to encryptFacesRequest, and
 * hands the result's getFaceEncrypted bytes to the FaceIdFilesProvider. The whole request is
 * serialised with Gson as the encrypted content. A null account, or an SDKException or key
 * exception during encryption, gives UploadUserFace.EMPTY rather than null.
 */
package com.selrelix.didm_auth.face_auth.factories;

import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.face_auth.contracts.UploadUserFace;
import com.selrelix.didm_auth.face_auth.files.FaceIdFilesProvider;
import com.selrelix.didm_auth.face_auth.model.DataMKS;
import com.selrelix.didm_auth.firebase_service.payload.FacesBusinessRequest;
import com.selrelix.didm_auth.firebase_service.payload.TransactionRequest;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.SignedRequestBody;

public class UploadUserFaceWithEncryptedMessageFactory implements UploadUserFaceFactory {

    private final AccountDatabase encryptor;
    private final FaceIdFilesProvider faceIdFilesProvider;
    private final DeviceRecognition deviceRecognition;

    public UploadUserFaceWithEncryptedMessageFactory(AccountDatabase encryptor,
                                                     DeviceRecognition deviceRecognition,
                                                     FaceIdFilesProvider faceIdFilesProvider) {
        this.encryptor = encryptor;
        this.deviceRecognition = deviceRecognition;
        this.faceIdFilesProvider = faceIdFilesProvider;
    }

    private UploadUserFace createUploadUserFace(String server, List<File> facefiles, String encrypt){
        UploadUserFace uploadUserFace = new UploadUserFace();

        uploadUserFace.setEncryptContent(encrypt);
        uploadUserFace.setFacefile(facefiles);
        uploadUserFace.setServer(server);

        return uploadUserFace;
    }

    private FacesBusinessRequest encryptFacesRequest(AccountComponent client,
                                                     String keyAlias,
                                                     byte[] image,
                                                     TransactionRequest transactionRequest){
        FacesBusinessRequest facesBusinessRequest = null;
        try {
            // Private and public key come from the same alias and form the sender pair; the casts
            // expect RSA keys, and a ClassCastException is not among the exceptions caught below.
            RSAPrivateKey appPrivKey = (RSAPrivateKey) client.getKeyProvider()
                    .getPrivateKey(keyAlias);

            AccountPairKey senderKeys = AccountKeyFactory.fromKeyPair(
                    (RSAPublicKey) client.getKeyProvider().getPublicKey(keyAlias),
                    appPrivKey
            );
            // The receiver side holds only the server's public key for this alias.
            AccountPairKey reciverKeys = AccountKeyFactory.fromPublicKey(
                    (RSAPublicKey) client.getKeyProvider().getServerPublicKey(keyAlias));

            SignedRequestBody signedRequestBody = new SignedRequestBody(
                    encryptor,
                    reciverKeys,
                    senderKeys);

            // DataMKS bundles the transaction with the raw image; the returned request carries the
            // face bytes that are later written to a file.
            facesBusinessRequest = signedRequestBody.create(new DataMKS(transactionRequest, image));

        } catch (SDKException |
                NoSuchAlgorithmException |
                InvalidKeySpecException exception){
            // Failures are logged and leave null, which getUploadUserFace turns into EMPTY.
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "SDKException",
                    exception.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return facesBusinessRequest;
    }

    private TransactionRequest createTransactionRequest(String transactionId){
        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setAppInstanceID(deviceRecognition.getDeviceFingerprint());
        transactionRequest.setTransactionId(transactionId);
        // Fixed authentication factor code sent with every request this factory builds.
        transactionRequest.setAuthenticationFactor("19");
        // getUploadUserFace replaces this list with the caller's additionalInfo right after
        // creation.
        transactionRequest.setAdditionalInfo(new ArrayList<>());
        return transactionRequest;
    }

    private List<File> createFaceFileList(byte[] image){
        List<File> files = new ArrayList<>();
        // The provider adds nothing when writing fails, so the returned list can be empty.
        faceIdFilesProvider.addFileToList(files, image);
        return files;
    }

    @Override
    public UploadUserFace getUploadUserFace(AccountComponent client,
                                            String keyAlias,
                                            List additionalInfo,
                                            String transactionId,
                                            byte[] image,
                                            String server){
        // Starts as the EMPTY sentinel so every failure path returns it instead of null.
        UploadUserFace uploadUserFace = UploadUserFace.EMPTY;
        if (Objects.nonNull(client)) {
            TransactionRequest transactionRequest = createTransactionRequest(transactionId);
            // Overwrites the empty list set in createTransactionRequest; a null additionalInfo is
            // stored as null.
            transactionRequest.setAdditionalInfo(additionalInfo);

            FacesBusinessRequest privacyMaskedDataFacematching = encryptFacesRequest(client, keyAlias, image, transactionRequest);

            if (Objects.nonNull(privacyMaskedDataFacematching)){
                // The face bytes go into the file list, while the whole request object is
                // serialised to JSON as the content.
                uploadUserFace = createUploadUserFace(server,
                        createFaceFileList(privacyMaskedDataFacematching.getFaceEncrypted()),
                        GsonUtil.toJson(privacyMaskedDataFacematching));
            }
        }
        return uploadUserFace;
    }
}
