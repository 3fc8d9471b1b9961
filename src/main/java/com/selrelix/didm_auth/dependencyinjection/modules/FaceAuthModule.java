/*
 * Factory methods that build the face-authentication services, each returning a new object per
 * call; the module keeps no fields and caches nothing. The methods chain through their inputs.
 * createFaceIdFilesProvider yields the FaceIdFilesProvider that createUploadUserFaceFactory takes,
 * and that factory plus a FaceIdPersistence from createFaceIdPersistence feed
 * createFaceAuthenticationController. The controller and the same persistence then feed
 * createFaceAuthenticationAPI. A caller wiring these by hand must build them in that order, while
 * createPushNotifier stands apart and needs only a Context and a NotificationBuilder.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.FacePushNotifier;
import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceWithEncryptedMessageFactory;
import com.selrelix.didm_auth.face_auth.files.FaceIdFilesProvider;
import com.selrelix.didm_auth.face_auth.files.JavaIOFaceIdFilesProvider;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdLocalPersistence;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.AccountDatabase;

public class FaceAuthModule {
    public FaceAuthenticationAPI createFaceAuthenticationAPI(Persistence persistence,
                                                              FaceAuthenticationController controller,
                                                              FaceIdPersistence faceIdPersistence) {
        return new FaceAuthenticationAPI(persistence, controller, faceIdPersistence);
    }

    public FaceAuthenticationController createFaceAuthenticationController(Context context,
                                                                    Persistence persistence,
                                                                    AccountDatabase accountDatabase,
                                                                    UploadUserFaceFactory uploadUserFaceFactory,
                                                                    FaceIdPersistence faceIdPersistence,
                                                                    AdditionalInfoRepository additionalInfoRepository) {
        return new FaceAuthenticationController(context, persistence, accountDatabase, uploadUserFaceFactory, faceIdPersistence, additionalInfoRepository);
    }

    /**
     * Declared as PushNotifier but backed by FacePushNotifier, the type CommonServiceProvider
     * later passes into the facade.
     */
    public PushNotifier createPushNotifier(Context context, NotificationBuilder notificationBuilder) {
        return new FacePushNotifier(context, notificationBuilder);
    }

    /**
     * Callers receive the UploadUserFaceWithEncryptedMessageFactory implementation behind the
     * interface type, so changing this return expression changes the upload factory for every
     * caller of this method.
     */
    public UploadUserFaceFactory createUploadUserFaceFactory(AccountDatabase accountDatabase,
                                                      DeviceRecognition deviceRecognition,
                                                      FaceIdFilesProvider faceIdFilesProvider) {
        return new UploadUserFaceWithEncryptedMessageFactory(accountDatabase, deviceRecognition, faceIdFilesProvider);
    }

    /**
     * The JavaIO-backed files provider is chosen here, and the Logger is passed straight through
     * to it.
     */
    public FaceIdFilesProvider createFaceIdFilesProvider(Context context, Logger logger) {
        return new JavaIOFaceIdFilesProvider(context, logger);
    }

    /**
     * The same Persistence type used elsewhere in this module is wrapped into
     * FaceIdLocalPersistence together with the MessageSink and Logger.
     */
    public FaceIdPersistence createFaceIdPersistence(Persistence persistence, MessageSink messageSink,
                                                       Logger logger) {
        return new FaceIdLocalPersistence(persistence, messageSink, logger);
    }
}
