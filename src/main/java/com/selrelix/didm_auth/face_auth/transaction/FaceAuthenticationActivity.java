/*
 * Runs a face authentication for a transaction passed as JSON in the intent extras. onCreate wires
 * the collaborators and parses the transaction, and startFlow then closes the activity, shows a
 * start dialog, or loads the face ID config at once. loadFaceIdConfig may fetch config over a
 * secure request signed with the account's key pairs and hand the body to the controller, with
 * this activity as the FaceIDReceiveConfig receiver. Otherwise it goes straight to
 * onReceiveServerConfig. That method builds the liveness API from protocol-versioned config, and
 * processIntent then shows a server-response dialog or starts capture, whose callbacks send the
 * face and finish the activity.
 */
package com.selrelix.didm_auth.face_auth.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceFactory;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.model.ConfigFaceAuthCreatorFactory;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;
import com.selrelix.didm_auth.face_auth.model.GeneralFaceResponse;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDReceiveConfig;
import com.selrelix.didm_auth.push_auth.compatibility.ProtocolVersionUtils;
import com.selrelix.didm_auth.utils.DialogBuilder;
import com.selrelix.didm_auth.utils.EncodingUtils;
import com.selrelix.didm_selfid_sdk.authenticator.FaceIDAuthAPI;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceIDAuthError;
import com.selrelix.didm_selfid_sdk.authenticator.model.FaceStructure;
import com.selrelix.didm_selfid_sdk.liveness.model.Gesture;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.ComponentProvider3;
import unnamed.ErrorMessages;
import unnamed.HttpResponse;
import com.google.gson.Gson;
import unnamed.SecureRequestSender;

public class FaceAuthenticationActivity extends Activity implements FaceIDReceiveConfig {

    /**
     * Log tag, used where an exception is caught while loading config.
     */
    private static final String TAG = FaceAuthenticationActivity.class.getName();
    public static final String TOAST_KEY = "toast";
    /**
     * Set by parseTransactionInfo during onCreate, and parsed again from the same extra by
     * processIntent.
     */
    private TransactionInfo transactionInfo;
    private FaceAuthenticationController faceAuthenticationController;
    private AccountDatabase encryptor;
    private Persistence persistence;
    private AccountComponent accountController;
    /**
     * Stays null until initFaceIdApi gets a config. onReceiveServerConfig checks it before
     * processIntent, which calls start on it.
     */
    private FaceIDAuthAPI api;
    private DeviceRecognition deviceRecognition;
    private AdditionalInfoRepository didSdkContainerRepository;
    // Cleared once the user starts the process, so dismissing the dialog no longer closes the activity
    private boolean canDismiss = true;
    /**
     * This activity itself, assigned in onCreate before initDependencies reads it. The dialog
     * listeners cast it back to Activity to finish.
     */
    private Context context;

    /**
     * False when the intent has no extras at all. Such an intent carries no transaction, and
     * startFlow closes the activity before this is asked.
     */
    private boolean hasNoToastExtra() {
        return getIntent().getExtras() != null && !getIntent().getExtras().containsKey(TOAST_KEY);
    }

    /**
     * The protocol version read from the transaction picks the config creator. A null config
     * finishes the activity and leaves api null.
     */
    private void initFaceIdApi() {
        int protocolVersion = ProtocolVersionUtils.protocolVersion(this.transactionInfo);
        LivenessConfigProperties livenessConfigProperties =
                ConfigFaceAuthCreatorFactory.getCreator(protocolVersion)
                        .createAuthenticationConfigFaceAuth(this.persistence,
                                this.transactionInfo);

        if (livenessConfigProperties != null) {
            // Sends through sendFaceAuthenticationProcess with the account key and the stored face
            // additional info. Every callback finishes the activity.
            api = new FaceIDAuthAPI(context, livenessConfigProperties) {
                @Override
                public void onError(FaceIDAuthError error) {
                    switch (error.getErrorType()) {
                        case FACE_NOT_FOUND:
                        case PERMISSION_DENY:
                            FaceMatchingResponse faceMatchingResponse = new GeneralFaceResponse();
                            faceMatchingResponse.setTransactionInfo(transactionInfo);
                            faceAuthenticationController.onFaceNotFoundListener(faceMatchingResponse);
                            break;
                        default:
                            break;
                    }
                    FaceAuthenticationActivity.this.finish();
                }

                @Override
                public void onExit() {
                    FaceAuthenticationActivity.this.finish();
                }

                @Override
                public void onSuccess(FaceStructure faceStructure) {
                    // Same rule as the listener: an empty template list throws here before
                    // anything is sent. Otherwise the first template's mock value becomes
                    // "NEUTRAL".
                    faceStructure.getFaceTemplates().get(0).setMock("NEUTRAL");
                    byte[] selfieJsonBytes =
                            fromStringToBytes(new Gson().toJson(faceStructure));
                    // The key comes from the stored client name and registration date, as in
                    // loadFaceIdConfig. If no keys are stored under it, nothing is sent and only a
                    // warning is logged.
                    String accountKey = AccountIdentifier.build(persistence.get("push_transaction_client_name", (String) null),
                            persistence.get("push_transaction_client_registration_date", 0L));

                    if (accountController.getKeyRepository().hasKeys(accountKey)) {
                        faceAuthenticationController.sendFaceAuthenticationProcess(accountController,
                                accountKey,
                                didSdkContainerRepository.getFaceAdditionalInfo(),
                                transactionInfo.getTransactionID(), selfieJsonBytes,
                                transactionInfo.getUrlToResponse(), transactionInfo);
                    } else {
                        LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                                ErrorMessages.ACCOUNT_ERROR_CODE,
                                ErrorMessages.ACCOUNT_ERROR_MESSAGE,
                                LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
                    }
                    // The activity finishes on both branches.
                    FaceAuthenticationActivity.this.finish();
                }

                @Override
                public void onTimeout(Gesture gesture) {
                    FaceAuthenticationActivity.this.finish();
                }
            };
        } else {
            this.finish();
        }
    }


    /**
     * Each collaborator except persistence comes from the ComponentProvider3 instance for the
     * application context. The transaction is parsed here so startFlow can check it.
     */
    private void initDependencies(Bundle extras) {
        final Context appContext = getApplicationContext();
        SharedPreferences preferences =
                appContext.getSharedPreferences("preferences", MODE_PRIVATE);
        // Reads the context field, so onCreate has to assign it before calling this method.
        persistence = PersistenceFactory.getNewPersistenceInstance(preferences, context);
        accountController = ComponentProvider3.getInstance(appContext).getAccountController();
        transactionInfo = parseTransactionInfo(extras);
        faceAuthenticationController = ComponentProvider3.getInstance(appContext).getFaceAuthenticationController();
        encryptor = ComponentProvider3.getInstance(appContext).getEncryptor();
        deviceRecognition = ComponentProvider3.getInstance(appContext).getDeviceRecognition();
        didSdkContainerRepository = ComponentProvider3.getInstance(appContext).getDidSdkContainerRepository();
    }

    /**
     * Shows a message from the server. The positive button starts capture, while the negative
     * button, or any dismissal before capture starts, finishes the activity.
     */
    private void showServerResponseDialog(String title, String subtitle, String okButtonText, String cancelButtonText) {
        DialogBuilder.create(context)
                .setTitleText(title)
                .setMessageText(subtitle)
                .setPositiveText(okButtonText)
                .setNegativeText(cancelButtonText)
                .setListener(new DialogBuilder.DialogListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onDismiss() {
                        if (canDismiss) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        // Cleared before dialog.dismiss(), so that dismissing after starting
                        // capture does not finish the activity through onDismiss.
                        canDismiss = false;
                        api.start();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Ends in one of three ways: fetch config and pass it to the controller, close through
     * onErrorServerConfig, or go on with the stored config. Going on happens when the token config
     * fails validation or no client name is stored.
     */
    private void loadFaceIdConfig() {
        if (faceAuthenticationController.validateFaceIdTokenConfig(persistence)) {
            String organicationClient =
                    persistence.get("push_transaction_client_name", (String) null);
            long creationDateClient =
                    persistence.get("push_transaction_client_registration_date", 0L);
            if (organicationClient != null) {
                try {

                    String accountKey = AccountIdentifier.build(organicationClient, creationDateClient);

                    // Without stored keys, nothing is fetched. The key casts below must succeed,
                    // or the exception goes to the catch block and the activity closes.
                    if (accountController.getKeyRepository().hasKeys(accountKey)) {
                        RSAPrivateKey privateKey =
                                (RSAPrivateKey) accountController.getKeyRepository().getPrivateKey(accountKey);
                        AccountPairKey hostPair = AccountKeyFactory.fromKeyPair((RSAPublicKey) accountController.getKeyRepository().getPublicKey(accountKey), privateKey);
                        AccountPairKey peerPair = AccountKeyFactory.fromPublicKey((RSAPublicKey) accountController.getKeyRepository().getPeerPublicKey(accountKey));

                        // Both values default to an empty string. The stored URL is decrypted with
                        // the stored key to give the endpoint.
                        String pushNotificationKey =
                                persistence.get("push_notification_key", "");
                        String pushNotificationUrl =
                                persistence.get("push_notification_url_config", "");
                        String endpoint =
                                encryptor.decrypt(pushNotificationUrl,
                                        pushNotificationKey);

                        // send returns the response directly, so its code and body are checked on
                        // the next lines.
                        HttpResponse httpResponse = new SecureRequestSender(deviceRecognition, encryptor).send(endpoint,
                                peerPair, hostPair);
                        // A non-success code or a null body ends here. onReceiveServerConfig is
                        // not called and the activity is closed through onErrorServerConfig.
                        if (!(httpResponse.getCode() == SecureRequestSender.SUCCESS_CODE &&
                                httpResponse.getBody() != null)) {
                            Log.d("DID_AUTH_SDK", "Code http is invalid " + httpResponse.getCode() + " " + httpResponse.getMessage());
                            onErrorServerConfig();
                            return;
                        }
                        // The body is decoded as UTF-8 before it is handed over. This method
                        // returns without calling onReceiveServerConfig itself.
                        byte[] faceIdConfig = httpResponse.getBody();
                        faceAuthenticationController.setFaceIDPreferencesFromConfig(EncodingUtils.decodeUtf8(faceIdConfig),
                                FaceAuthenticationActivity.this, false);
                        return;
                    }
                    // No stored keys for this account means log and close the activity. Like the
                    // exception path below, this never reaches onReceiveServerConfig.
                    LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                            ErrorMessages.ACCOUNT_ERROR_CODE,
                            ErrorMessages.ACCOUNT_ERROR_MESSAGE,
                            LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
                    onErrorServerConfig();
                    return;
                } catch (Exception e) {
                    // Any exception in the block, whether from casts, decryption or sending, is
                    // logged and closes the activity.
                    Log.e(TAG, e.getMessage(), e);
                    onErrorServerConfig();
                    return;
                }
            }
        }

        // Reached only when validation fails or the client name is null.
        onReceiveServerConfig();
    }

    private void startFlow() {
        // Every later step reads the transaction, so an intent without it closes the activity.
        if (transactionInfo == null) {
            this.finish();
        } else if (hasNoToastExtra()) {
            showStartDialogOnUiThread();
        } else {
            loadFaceIdConfig();
        }
    }

    /**
     * The title and message come from the transaction. Button texts come from persistence, with
     * the given defaults used when no value is stored.
     */
    private void showStartDialog() {
        DialogBuilder.create(context)
                .setTitleText(transactionInfo.getSubject())
                .setMessageText(transactionInfo.getMessage())
                .setPositiveText(persistence.get("BUTTON_START_FACE_PROCESS_TEXT", "<FaceRegistrationViewProperties.BUTTON_START_FACE_PROCESS_TEXT>"))
                .setNegativeText(persistence.get("BUTTON_CANCEL_FACE_PROCESS_TEXT", "<FaceRegistrationViewProperties.BUTTON_CANCEL_FACE_PROCESS_TEXT>"))
                .setListener(new DialogBuilder.DialogListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onDismiss() {
                        if (canDismiss) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        // Cleared before dismiss, so the dismissal that follows does not finish
                        // the activity while config loads.
                        canDismiss = false;
                        loadFaceIdConfig();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Writes the field as well as returning it. A null bundle returns the field as it stands,
     * which is null during onCreate.
     */
    private TransactionInfo parseTransactionInfo(Bundle bundle) {
        if (bundle != null) {
            String extras =
                    bundle.getString("face_authentication_object", "");
            // A missing key gives an empty string, which Gson parses to null, and startFlow then
            // finishes the activity.
            transactionInfo = new Gson().fromJson(extras, TransactionInfo.class);
        }
        return transactionInfo;
    }

    /**
     * The transaction is parsed again from the extras. With the toast extra, the server message
     * dialog is shown and capture waits for its positive button. Otherwise the controller is told
     * the transaction opened (when it has an ID), and capture starts.
     */
    private void processIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String transactionInfoJson =
                    extras.getString("face_authentication_object", "");
            transactionInfo = new Gson().fromJson(transactionInfoJson, TransactionInfo.class);

            if (extras.containsKey(TOAST_KEY)) {
                showServerResponseDialogOnUiThread(
                        persistence.get("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_TITLE", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_TITLE>"),
                        extras.getString(TOAST_KEY),
                        persistence.get("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_OK", "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_OK>"),
                        null);
                return;
            } else if (transactionInfo.getTransactionID() != null) {
                faceAuthenticationController.onfaceTransactionOpenListener(transactionInfo);
            }

        } else if (transactionInfo.getTransactionID() != null) {
            faceAuthenticationController.onfaceTransactionOpenListener(transactionInfo);
        }
        // Starts capture, whose outcome arrives through the callbacks built in initFaceIdApi.
        api.start();
    }

    /**
     * Posts to the UI thread so the dialog is created there, whatever thread calls this method.
     */
    private void showServerResponseDialogOnUiThread(String title, String subtitle, String okButtonText, String cancelButtonText) {
        final FaceAuthenticationActivity view = this;
        view.runOnUiThread(
                () -> showServerResponseDialog(title, subtitle, okButtonText, cancelButtonText));
    }

    private void setupWindow() {
        // requestFeature has to run before any content is added to the window, which is why
        // onCreate calls this before startFlow.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showStartDialogOnUiThread() {
        final FaceAuthenticationActivity view = this;
        // Like the server-response dialog, the start dialog is built on the UI thread.
        view.runOnUiThread(() -> showStartDialog());
    }

    /**
     * Uses explicit UTF-8 so the selfie JSON bytes do not depend on the platform default charset.
     */
    public byte[] fromStringToBytes(String pushBody) {
        return pushBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: context first, because initDependencies and the dialogs read it, then the
        // window, then the flow.
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        this.context = this;
        initDependencies(extras);
        setupWindow();
        startFlow();
    }

    @Override
    public void onErrorServerConfig() {
        finish();
    }

    @Override
    public void onReceiveServerConfig() {
        initFaceIdApi();
        if (api != null) {
            processIntent();
        }
    }

}
