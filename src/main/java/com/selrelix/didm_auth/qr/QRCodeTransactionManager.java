/*
 * Runs QR-code transactions in two phases that share state through Persistence.
 * qrAuthenticationProcess decrypts the scanned payload with the account's keys, stores the
 * transaction fields along with the client name and registration date, informs the scan listener
 * and may open QRCodeTransactionActivity. Later, confirmPushTransaction or declinePushTransaction,
 * optionally behind a fingerprint check, reaches sendTransactionResponse. That method rebuilds the
 * account from the stored values, sends the approval or decline, and hands the reply to
 * QRCodeTransactionResponseHandler. Every failure path reports SERVICE_ERROR to the server
 * response listener, if one is set.
 */
package com.selrelix.didm_auth.qr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.fingerprint.FingerprintListener;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.common.transaction.TransactionResponse;
import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.firebase_service.payload.TransactionRequest;
import com.selrelix.didm_auth.push_auth.connection.HttpConnection;
import com.selrelix.didm_auth.push_auth.connection.QRCodeTransactionResponseHandler;
import com.selrelix.didm_auth.qr.listener.QRCodeScanTransactionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionActionListener;
import com.selrelix.didm_auth.qr.listener.QRCodeTransactionServerResponseListener;
import com.selrelix.didm_auth.qr.transaction.QRCodeTransactionActivity;
import com.selrelix.didm_auth.utils.MessageSink;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Map;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.ComponentProvider3;
import unnamed.ErrorMessages;
import unnamed.HttpResponse;
import unnamed.SignedRequestBody;

public class QRCodeTransactionManager implements QRCodeTransactionDelegate {

    private final FingerprintAuthenticationListener fingerprintValidator;
    private final HttpConnection pushConnection;
    private final AccountKeyStore2 accountUseCase;
    private final MessageSink threadExecutor;
    private final AdditionalInfoRepository authRepository;

    /**
     * The three listeners start null and are set only through their setters. The scan and server
     * response listeners are null-checked before use.
     */
    private QRCodeTransactionActionListener actionListener;
    private QRCodeTransactionServerResponseListener serverResponseListener;
    private QRCodeScanTransactionListener scanListener;
    /**
     * Not final: setEncryptor may replace it, and qrAuthenticationProcess uses whichever instance
     * is current when it parses a payload.
     */
    private AccountDatabase encryptor;
    private final Persistence persistence;
    private final Context context;

    @SuppressLint("CommitPrefEdits")
    public QRCodeTransactionManager(Context context, AccountDatabase encryptor, Persistence persistence, AccountComponent accountComponent, FingerprintAuthenticationListener fingerprintValidator, HttpConnection pushConnection, MessageSink threadExecutor, AdditionalInfoRepository authRepository) {
        this.context = context;
        this.persistence = persistence;
        this.encryptor = encryptor;
        this.fingerprintValidator = fingerprintValidator;
        this.pushConnection = pushConnection;
        // Only the account key store is taken from the component; it supplies every key lookup in
        // this class.
        this.accountUseCase = accountComponent.getAccountKeyStore();
        this.threadExecutor = threadExecutor;
        this.authRepository = authRepository;
    }

    private void launchTransactionDialog() {
        // The dialog stays off unless show_qr_transaction_dialog_sp has been stored as true.
        boolean isDefaultDialogEnabled = persistence.get("show_qr_transaction_dialog_sp", false);
        if (isDefaultDialogEnabled) {
            Intent i = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and
            // starting an activity from a non-Activity context without this flag throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setClass(context, QRCodeTransactionActivity.class);
            context.startActivity(i);
        }
    }

    /**
     * Depends on qrAuthenticationProcess having stored qr_transaction_client_name and the
     * registration date first. Without a stored name the call ends in SERVICE_ERROR, and it shows
     * the stored code-99 text as a toast only when show_qr_transaction_response_alerts is true.
     */
    private void sendTransactionResponse(String transactionId, boolean isAuthorize, String webServer) {
        String keyName = persistence.get("qr_transaction_client_name", null);
        long keyDate = persistence.get("qr_transaction_client_registration_date", 0L);
        if (keyName != null) {
            // Rebuilds an Account that carries only the stored organization name and registration
            // date, then derives the key identifier from it with the same AccountIdentifier call
            // that qrAuthenticationProcess uses.
            Account account = new Account();
            account.setOrganizationName(keyName);
            account.setRegistrationDate(keyDate);
            String id = AccountIdentifier.getIdentifier(account);
            // Three failure exits follow, and each reports SERVICE_ERROR: no key pair for the id,
            // a missing server public or private key (also logged), or an SDKException while
            // sending. Exceptions of other types are not caught here and reach the caller.
            if (accountUseCase.hasKeyPair(id)) {
                RSAPublicKey publicKey = (RSAPublicKey) accountUseCase.getServerPublicKey(id);
                RSAPrivateKey privateKey = (RSAPrivateKey) accountUseCase.getPrivateKey(id);
                if (publicKey != null && privateKey != null) {
                    try {
                        TransactionRequest transactionRequest = new TransactionRequest();
                        transactionRequest.setAppInstanceID(ComponentProvider3.getInstance(context).getDeviceRecognition().getUuidDeviceFingerprint());
                        // isAuthorize travels as the string "true" or "false"; confirm passes true
                        // and decline passes false.
                        transactionRequest.setAuthorized(String.valueOf(isAuthorize));
                        transactionRequest.setTransactionId(transactionId);
                        transactionRequest.setAuthenticationFactor("2");
                        transactionRequest.setAdditionalInfo(new ArrayList<AdditionalInfo>() {
                        });
                        // Entries from the repository, which
                        // setQRAuthenticationResponseAdditionalInfo fills, are appended to both
                        // approve and decline requests.
                        for (AdditionalInfo authenticationInfo : authRepository.getQrAdditionalInfo()) {
                            transactionRequest.getAdditionalInfo().add(authenticationInfo);
                        }
                        HttpResponse response = pushConnection.sendRequest(webServer, transactionRequest, id);
                        // The handler receives the listener that is set at this moment, so a
                        // listener set after this call does not get this reply.
                        new QRCodeTransactionResponseHandler(pushConnection, persistence, threadExecutor).handleResponse(response, serverResponseListener);
                    } catch (SDKException e) {
                        // An SDKException is logged here and reported to the listener as a
                        // service error.
                        LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
                        reportServiceError();
                    }
                } else {
                    LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), ErrorMessages.MISSING_KEY_TITLE, ErrorMessages.MISSING_KEY_MESSAGE, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
                    reportServiceError();
                }
            } else {
                reportServiceError();
            }
        } else {
            String response = persistence.get("QR_SERVER_RESPONSE_CODE_99", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
            boolean isNotificationEnabled = persistence.get("show_qr_transaction_response_alerts", false);
            if (isNotificationEnabled) {
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            }
            notifyServerResponse(TransactionResponse.SERVICE_ERROR);
        }
    }

    private void reportServiceError() {
        notifyServerResponse(TransactionResponse.SERVICE_ERROR);
    }

    /**
     * Builds a TransactionInfo from the decrypted fields. Title and body are copied into both the
     * subject and message fields and their notification counterparts, and both type fields are set
     * to NONE.
     */
    private void notifyScanListener(Account account, String transactionId, String webServer, String title, String body, String offlineCode) {
        if (scanListener != null) {
            TransactionInfo transactionInfo = new TransactionInfo();
            transactionInfo.setTransactionID(transactionId);
            transactionInfo.setSubject(title);
            transactionInfo.setMessage(body);
            transactionInfo.setSubjectNotification(title);
            transactionInfo.setMessageNotification(body);
            transactionInfo.setAccount(account);
            transactionInfo.setUrlToResponse(webServer);
            transactionInfo.setTransactionOfflineCode(offlineCode);
            transactionInfo.setBiometricTransactionType(TransactionInfo.BiometricTransactionType.NONE);
            transactionInfo.setType(TransactionInfo.TransactionType.NONE);

            // An exception thrown by the client's listener is only logged. This keeps it from
            // reaching the catch in qrAuthenticationProcess, which would turn a parsed transaction
            // into SERVICE_ERROR and skip the dialog. String.valueOf keeps a null message
            // loggable.
            try {
                scanListener.onScanQRCodeTransaction(transactionInfo);
            } catch (Exception e) {
                Log.d("DID_AUTH_SDK", String.valueOf(e.getMessage()));
            }
        }
    }

    private void notifyServerResponse(TransactionResponse transactionResponse) {
        // Copying the field to a local first means a setter call that clears the listener between
        // the null check and the callback cannot cause a NullPointerException.
        QRCodeTransactionServerResponseListener listener = serverResponseListener;
        if (listener != null) {
            listener.onQRCodeTransactionResponse(transactionResponse.getValue());
        }
    }

    /**
     * The client name goes under qr_transaction_client_name, the key sendTransactionResponse later
     * reads to find the account's keys; the caller stores the registration date separately.
     */
    private void storeTransactionState(String title, String body, String transactionId, String webServer, String offlineCode, String userTo) {
        persistence.put("subject", title);
        persistence.put("transaction_message", body);
        persistence.put("transaction_id", transactionId);
        persistence.put("targetURLQR", webServer);
        persistence.put("qr_offilne_code_sp", offlineCode);
        persistence.put("qr_transaction_client_name", userTo);
    }

    @Override
    public void confirmPushTransaction(final String transactionId, final String webServer) {
        // When qr_fingerp_validate_enable is stored as true, the request waits on
        // fingerprintValidator. onRegistered sends the approval, while onValidated only reports
        // TRANSACTION_NOT_AVAILABLE and sends nothing. The listener is registered before
        // onSettingsRequested is called, so it is in place for either callback.
        boolean isFingerprintValidationEnabled = persistence.get("qr_fingerp_validate_enable", false);
        if (isFingerprintValidationEnabled) {
            fingerprintValidator.onAuthenticated(new FingerprintListener() {
                @Override
                public void onValidated() {
                    notifyServerResponse(TransactionResponse.TRANSACTION_NOT_AVAILABLE);
                }

                @Override
                public void onRegistered() {
                    processQRCode(transactionId, true, webServer);
                }
            });
            fingerprintValidator.onSettingsRequested();
        } else {
            processQRCode(transactionId, true, webServer);
        }
    }

    @Override
    public void declinePushTransaction(final String transactionId, final String webServer) {
        // Uses the same gating as confirmPushTransaction, but the request sent on onRegistered, or
        // when the check is off, carries isAuthorize false.
        boolean isFingerprintValidationEnabled = persistence.get("qr_fingerp_validate_enable", false);
        if (isFingerprintValidationEnabled) {
            fingerprintValidator.onAuthenticated(new FingerprintListener() {
                @Override
                public void onValidated() {
                    notifyServerResponse(TransactionResponse.TRANSACTION_NOT_AVAILABLE);
                }

                @Override
                public void onRegistered() {
                    processQRCode(transactionId, false, webServer);
                }
            });
            fingerprintValidator.onSettingsRequested();
        } else {
            processQRCode(transactionId, false, webServer);
        }
    }

    @Override
    public QRCodeTransactionActionListener getTransactionActionListener() {
        return actionListener;
    }

    @Override
    public void qrAuthenticationProcess(Account account, String qr) {
        try {
            String id = AccountIdentifier.getIdentifier(account);
            RSAPublicKey publicKeyServer = (RSAPublicKey) accountUseCase.getServerPublicKey(id);
            RSAPrivateKey privateKey = (RSAPrivateKey) accountUseCase.getPrivateKey(id);
            RSAPublicKey publicKeyClient = (RSAPublicKey) accountUseCase.getPublicKey(id);
            // A missing key logs a warning and falls through to SERVICE_ERROR. A null parsed
            // message also falls through, because only the success path returns early.
            if (publicKeyServer != null && privateKey != null && publicKeyClient != null) {
                AccountPairKey accountPairKey = AccountKeyFactory.fromKeyPair(publicKeyClient, privateKey);
                AccountPairKey serverKey = AccountKeyFactory.fromPublicKey(publicKeyServer);
                BusinessMessage businessMessage = new SignedRequestBody(encryptor, serverKey, accountPairKey).parseMessage(GsonUtil.fromJson(qr, BusinessRequest.class), BusinessMessage.class);
                if (businessMessage != null) {
                    String title = businessMessage.getPayLoad().getMessage().getTitle();
                    String body = businessMessage.getPayLoad().getMessage().getBody();
                    String transactionId = businessMessage.getMetadata().getId();
                    String webServer = businessMessage.getMetadata().getRespondTo();
                    String offlineCode = businessMessage.getPayLoad().getOfflineCode();
                    // State is stored before listeners are notified or the dialog opens, so a
                    // confirm or decline started from either finds the client name and transaction
                    // fields already persisted.
                    storeTransactionState(title, body, transactionId, webServer, offlineCode, account.getOrganizationName());
                    persistence.put("qr_transaction_client_registration_date", account.getRegistrationDate());
                    notifyScanListener(account, transactionId, webServer, title, body, offlineCode);
                    launchTransactionDialog();
                    return;
                }
            } else {
                LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), ErrorMessages.MISSING_KEY_TITLE, ErrorMessages.MISSING_KEY_MESSAGE, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
            reportServiceError();
        } catch (Exception e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "qRAuthenticationProcess", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            reportServiceError();
        }
    }

    @Override
    public void processQRCode(String transactionId, boolean isAuthorize, String webServer) {
        sendTransactionResponse(transactionId, isAuthorize, webServer);
    }

    @Override
    public void setEncryptor(AccountDatabase encryptor) {
        this.encryptor = encryptor;
    }

    @Override
    public void setQRAuthenticationResponseAdditionalInfo(Map<String, String> qrAdditionalInfo) {
        authRepository.setQrAdditionalInfo(qrAdditionalInfo);
    }

    @Override
    public void setQRCodeScanTransactionListener(QRCodeScanTransactionListener QRCodeScanTransactionListener) {
        scanListener = QRCodeScanTransactionListener;
    }

    @Override
    public void setQRCodeTransactionActionListener(QRCodeTransactionActionListener pushTransactionActionListener) {
        actionListener = pushTransactionActionListener;
    }

    @Override
    public void setQRCodeTransactionServerResponseListener(QRCodeTransactionServerResponseListener pushTransactionServerResponseListener) {
        serverResponseListener = pushTransactionServerResponseListener;
    }

}
