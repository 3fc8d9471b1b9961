/*
 * Supplies UploadUserFaceFactory from FaceAuthModule.createUploadUserFaceFactory, feeding it the
 * AccountDatabase, a DeviceRecognition and a FaceIdFilesProvider. The thing this Provider yields
 * is itself a factory type. Each get() resolves the three providers in that order and asks the
 * module again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.files.FaceIdFilesProvider;

import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class UploadUserFaceProvider implements Provider<UploadUserFaceFactory> {
    private final FaceAuthModule uploadModule;
    /**
     * The AccountDatabase reaches the module as encryptor and the DeviceRecognition as encryption,
     * the same naming the other factories here use.
     */
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<DeviceRecognition> recognitionProvider;
    private final Provider<FaceIdFilesProvider> filesProvider;

    public UploadUserFaceProvider(FaceAuthModule uploadModule,
                                  Provider<AccountDatabase> accountDatabaseProvider,
                                  Provider<DeviceRecognition> recognitionProvider,
                                  Provider<FaceIdFilesProvider> filesProvider) {
        this.uploadModule = uploadModule;
        this.accountDatabaseProvider = accountDatabaseProvider;
        this.recognitionProvider = recognitionProvider;
        this.filesProvider = filesProvider;
    }

    public static UploadUserFaceProvider create(FaceAuthModule uploadModule,
                                                Provider<AccountDatabase> accountDatabaseProvider,
                                                Provider<DeviceRecognition> recognitionProvider,
                                                Provider<FaceIdFilesProvider> filesProvider) {
        return new UploadUserFaceProvider(uploadModule, accountDatabaseProvider, recognitionProvider, filesProvider);
    }

    /**
     * Static path for callers that already hold the three values; like every factory in this
     * package, it routes the module result through Preconditions.checkNotNull before returning it.
     */
    public static UploadUserFaceFactory provideUploadUserFaceFactory(FaceAuthModule uploadModule,
                                                                     AccountDatabase encryptor,
                                                                     DeviceRecognition encryption,
                                                                     FaceIdFilesProvider faceIdFilesProvider) {
        return Preconditions.checkNotNull(uploadModule.createUploadUserFaceFactory(encryptor, encryption, faceIdFilesProvider));
    }

    @Override
    public UploadUserFaceFactory get() {
        return provideUploadUserFaceFactory(uploadModule, accountDatabaseProvider.get(), recognitionProvider.get(), filesProvider.get());
    }
}
