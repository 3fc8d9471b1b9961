/*
 * Runs face enrollment from a JSON transaction carried in the intent extras. onCreate stores the
 * transaction and account fields in Persistence. A normal enrollment then asks the user to start,
 * while any other launch goes straight to loading the face configuration. Loading either requests
 * the configuration again from the server with the account's stored RSA keys or, without a stored
 * token and client name, goes on at once to onReceiveServerConfig. That callback builds the
 * liveness API and processIntent starts it, after a server-message dialog when a toast extra is
 * present. Configuration failures, a null config, and cancelling or dismissing either dialog
 * before its positive button all finish the activity.
 */
package com.selrelix.didm_auth.face_auth.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceFactory;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.model.ConfigFaceAuthCreatorFactory;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDAuthAPIListener;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDReceiveConfig;
import com.selrelix.didm_auth.push_auth.compatibility.ProtocolVersionUtils;
import com.selrelix.didm_auth.utils.DialogBuilder;
import com.selrelix.didm_auth.utils.EncodingUtils;
import com.selrelix.didm_selfid_sdk.authenticator.FaceIDAuthAPI;
import com.selrelix.didm_selfid_sdk.liveness.model.LivenessConfigProperties;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.ComponentProvider3;
import unnamed.HttpResponse;
import com.google.gson.Gson;
import unnamed.SecureRequestSender;

public class FaceRegistrationActivity extends Activity implements FaceIDReceiveConfig, FaceRegistrationContract.View {

    /**
     * Intent extra key; when present, its string becomes the server-response dialog message and
     * isNormalEnrollment returns false.
     */
    public static final String TOAST = "toast";
    private static final String TAG = FaceRegistrationActivity.class.getName();
    private AccountComponent accountController;
    /**
     * Decrypts the stored config URL and is shared with the request sender.
     */
    private AccountDatabase encryptor;
    /**
     * Filled by parseTransactionInfo in onCreate, then replaced by a fresh parse of the same extra
     * in processIntent.
     */
    private TransactionInfo transactionInfo;
    private Persistence persistence;
    private FaceAuthenticationController faceAuthenticationController;
    /**
     * Null until initFaceApi gets a non-null config; onReceiveServerConfig checks it before
     * processIntent, and the server-response dialog starts it.
     */
    private FaceIDAuthAPI api;
    /**
     * Set to this activity at the start of onCreate, before initDependencies and the dialogs read
     * it.
     */
    private Context context;
    /**
     * Shared by both dialogs: a positive click clears it before dismissing so onDismiss leaves the
     * activity running, while any other dismissal finishes it.
     */
    private boolean canDismiss = true;
    private DeviceRecognition deviceRecognition;

    /**
     * Null extras give false, so a launch without extras also skips the start dialog.
     */
    private boolean isNormalEnrollment() {
        return getIntent().getExtras() != null && !getIntent().getExtras().containsKey(TOAST);
    }

    /**
     * Picks the config creator by the transaction's protocol version; a null config finishes the
     * activity and leaves api null, which onReceiveServerConfig relies on.
     */
    private void initFaceApi() {
        int versionOfProtocol = ProtocolVersionUtils.protocolVersion(transactionInfo);
        LivenessConfigProperties configProperties = ConfigFaceAuthCreatorFactory.getCreator(versionOfProtocol).
                createRegistrationConfigFaceAuth(persistence, transactionInfo);

        if (configProperties != null) {
            api = new FaceIDAuthAPIListener(context, configProperties, this, transactionInfo, persistence, faceAuthenticationController, accountController);
        } else {
            finish();
        }
    }

    /**
     * Persistence must exist before parseTransactionInfo writes to it, and the field this.context
     * must already be set because the factory receives it.
     */
    private void initDependencies(Bundle bundle) {
        // Shadows the field: the component lookups below use the application context while the
        // persistence factory still gets the activity.
        Context context = getApplicationContext();
        persistence = PersistenceFactory.getNewPersistenceInstance(getApplicationContext().
                getSharedPreferences("preferences", Context.MODE_PRIVATE), this.context);
        encryptor = ComponentProvider3.getInstance(context).getAccountDatabase();
        accountController = ComponentProvider3.getInstance(context).getAccountComponent();
        transactionInfo = parseTransactionInfo(bundle);
        faceAuthenticationController = ComponentProvider3.getInstance(context).getFaceAuthenticationController();
        deviceRecognition = ComponentProvider3.getInstance(context).getDeviceRecognition();
    }

    /**
     * Used on the toast path, after initFaceApi has built api; the negative button or a dismissal
     * without a positive click finishes the activity.
     */
    private void showServerResponseDialog(String title, String message, String okText, String cancelText) {
        DialogBuilder.create(this.context).setTitleText(title).setMessageText(message).
                setPositiveText(okText).setNegativeText(cancelText).
                setListener(new DialogBuilder.DialogListener() {

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        // Cleared before dismiss so onDismiss does not finish the activity once
                        // the API has started.
                        canDismiss = false;
                        api.start();
                        dialog.dismiss();
                    }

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

                }).build().show();
    }

    /**
     * With a valid stored token and a stored client name, this fetches the face config again using
     * the account's keys. That branch returns without calling onReceiveServerConfig, so the flow
     * goes on only through the callback handed to setFaceIDPreferencesFromConfig. A missing key
     * alias, a failed response or any exception finishes the activity. Without a token or name,
     * onReceiveServerConfig runs directly.
     */
    private void fetchStoredServerConfig() {
        // Only with a valid stored face token is the stored account reused to fetch the config
        // again.
        boolean storedToken = faceAuthenticationController.validateFaceIdTokenConfig(persistence);
        if (storedToken) {
            String faceTransactionClientName = persistence.get(
                    "push_transaction_client_name", null);
            // Both values were written by parseTransactionInfo; the date falls back to 0 when none
            // was stored.
            long faceTransactionClientRegistrationDate = persistence.get("push_transaction_client_registration_date", 0L);
            if (faceTransactionClientName != null) {
                try {
                    String aliasFaceTransaction = AccountIdentifier.
                            build(faceTransactionClientName, faceTransactionClientRegistrationDate);
                    if (accountController.getKeyStore().containsKey(aliasFaceTransaction)) {

                        // pairKey holds the key store's private and public key for the alias,
                        // while storedKeyPair wraps only the separately stored public key; the
                        // sender receives both.
                        RSAPrivateKey pk = ((RSAPrivateKey) accountController.getKeyStore().
                                getPrivateKey(aliasFaceTransaction));
                        AccountPairKey pairKey = AccountKeyFactory.fromKeyPair(((RSAPublicKey)
                                accountController.getKeyStore().getPublicKey(aliasFaceTransaction)), pk);
                        AccountPairKey storedKeyPair = AccountKeyFactory.fromPublicKey(((RSAPublicKey)
                                accountController.getKeyStore().getStoredPublicKey(
                                        aliasFaceTransaction)));
                        String keyUrlConfig = persistence.get("push_notification_key", "");
                        String urlConfig = persistence.get("push_notification_url_config", "");
                        // The config URL sits encrypted in persistence and is decrypted with the
                        // stored key before the request.
                        String urlDecrypted = encryptor.decrypt(urlConfig, keyUrlConfig);
                        SecureRequestSender sender = new SecureRequestSender(deviceRecognition, encryptor);
                        HttpResponse response = sender.send(urlDecrypted, storedKeyPair, pairKey);

                        // Success needs the sender's success code and a non-null body; any other
                        // outcome is logged with its code and message and finishes the activity.
                        if (response.getCode() == SecureRequestSender.SUCCESS_CODE &&
                                response.getBody() != null) {
                            String configAuthFace = EncodingUtils.decodeUtf8(response.getBody());
                            faceAuthenticationController.setFaceIDPreferencesFromConfig(configAuthFace, this, true);
                        } else {
                            Log.d("DID_AUTH_SDK", "Code http is invalid " + response.getCode() + " " + response.getMessage());
                            onErrorServerConfig();
                        }

                    } else {
                        onErrorServerConfig();
                    }
                } catch (Exception e) {
                    // Logged with the stack trace under this class's name before the activity
                    // finishes.
                    Log.e(TAG, e.getMessage(), e);
                    onErrorServerConfig();
                }
                return;
            }
        }
        onReceiveServerConfig();
    }

    /**
     * Determina como actuar cuando se hace el llamado a iniciar el proceso de face.
     */
    private void routeStartup() {
        // Normal enrollment waits for the user; every other launch loads the config right away.
        if (isNormalEnrollment()) {
            showStartFaceDialogOnUiThread();
        } else {
            fetchStoredServerConfig();
        }
    }

    /**
     * Muestra un popup antes de iniciar el proceso de face. Este proceso puede ser
     * interrumpido por el usuario.
     */
    private void showStartFaceDialog() {
        // Title and message come from the transaction; button labels come from persistence with
        // built-in fallbacks.
        DialogBuilder.create(this.context).setTitleText(transactionInfo.getSubject()).setMessageText(transactionInfo.getMessage()).
                setPositiveText(persistence.get("BUTTON_START_FACE_PROCESS_TEXT",
                        "<FaceRegistrationViewProperties.BUTTON_START_FACE_PROCESS_TEXT>")).
                setNegativeText(persistence.get("BUTTON_CANCEL_FACE_PROCESS_TEXT",
                        "<FaceRegistrationViewProperties.BUTTON_CANCEL_FACE_PROCESS_TEXT>")).
                setListener(new DialogBuilder.DialogListener() {

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        // Cleared first so the dismiss below leaves the activity open; the config
                        // fetch returns before the dialog is dismissed.
                        canDismiss = false;
                        //Pedimos la configuración al servidor
                        fetchStoredServerConfig();
                        dialog.dismiss();
                    }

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

                }).build().show();
    }

    /**
     * Tags the parsed transaction as a face enrollment and copies its fields into persistence,
     * including the account name and registration date that fetchStoredServerConfig turns into a
     * key alias. A null bundle writes nothing and returns the current field.
     */
    private TransactionInfo parseTransactionInfo(Bundle bundle) {
        if (bundle != null) {
            String facestruct = bundle.getString("face_enrollment_object", "");
            Gson mapper = new Gson();
            transactionInfo = mapper.fromJson(facestruct, TransactionInfo.class);
            transactionInfo.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.FACE_ENROLLMENT);
            persistence.put("push_subject", transactionInfo.getSubject());
            persistence.put("transaction_message", transactionInfo.getMessage());
            persistence.put("transactionFace_id", transactionInfo.getTransactionID());
            persistence.put("face_enrollment_url", transactionInfo.getUrlToResponse());
            persistence.put("push_transaction_client_name",
                    transactionInfo.getAccount().getOrganizationName());
            persistence.put(
                    "push_transaction_client_registration_date",
                    transactionInfo.getAccount().getRegistrationDate());
            persistence.put("push_valid", true);
        }
        return transactionInfo;
    }

    /**
     * With TOAST present, only the server-response dialog is shown, and its positive button starts
     * the API. Otherwise the controller is told of the open registration when there is a
     * transaction ID, and the API starts at once.
     */
    private void processIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String json = bundle.getString("face_enrollment_object", "");
            Gson mapper = new Gson();
            transactionInfo = mapper.fromJson(json, TransactionInfo.class);
            if (bundle.containsKey(TOAST)) {
                // The dialog gets no cancel text; its title and OK label come from persistence
                // with built-in fallbacks.
                showServerResponseDialogOnUiThread(persistence.
                                get("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_TITLE",
                                        "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_TITLE>"),
                        bundle.getString(FaceRegistrationActivity.TOAST), persistence.
                                get("FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_OK",
                                        "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_OK>")
                        , null);
                return;
            } else if (transactionInfo.getTransactionID() != null) {
                faceAuthenticationController.onfaceRegistrationOpen();
            }
        } else if (transactionInfo.getTransactionID() != null) {
            faceAuthenticationController.onfaceRegistrationOpen();
        }
        api.start();
    }

    private void showServerResponseDialogOnUiThread(final String title, final String message, final String okText, final String cancelText) {
        // runOnUiThread runs the lambda at once when already on the UI thread and posts it
        // otherwise, so the dialog is always built there.
        runOnUiThread(() -> showServerResponseDialog(title, message, okText, cancelText));
    }

    private void configureWindow() {
        // Window features have to be requested before content is added, so onCreate calls this
        // ahead of routeStartup.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With no content view set, the transparent background leaves the dialogs as the only
        // visible part.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showStartFaceDialogOnUiThread() {
        runOnUiThread(() -> showStartFaceDialog());
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Bundle intentExtras = getIntent().getExtras();

        context = this;

        // Must follow the context assignment and precede routeStartup, which reads transactionInfo
        // and persistence.
        initDependencies(intentExtras);

        configureWindow();

        routeStartup();
    }

    @Override
    public void onErrorServerConfig() {
        finish();
    }

    @Override
    public void onReceiveServerConfig() {
        // A null config has already called finish in initFaceApi, so returning here just skips
        // processIntent.
        initFaceApi();
        if (api == null) {
            return;
        }
        processIntent();
    }

    /**
     * A value set before onCreate is overwritten by initDependencies; one set later is used by all
     * following reads.
     */
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

}
