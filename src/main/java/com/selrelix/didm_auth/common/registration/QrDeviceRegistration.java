/*
 * Registers the device from scanned QR content in two request steps that share one
 * DefaultAccountKeyStore. startRegistration first checks that the content holds an http URL with a
 * non-empty code= value. It then runs the first request and stores the key from its response.
 * processSecondStep runs the second request and, on success, merges both responses into a
 * RegisterDeviceResponse and saves the account through saveAccount. Every outcome is reported
 * twice, as a numeric code to the DeviceRegistrationServerResponseListener and as a success or an
 * SDKException to the EnrollmentResultHandler; each report is skipped when its target is null. The
 * requests run one after another on the calling thread.
 */
package com.selrelix.didm_auth.common.registration;

import android.content.Context;
import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import com.selrelix.didm_auth.common.registration.listener.DeviceRegistrationServerResponseListener;
import com.selrelix.didm_auth.common.registration.model.RegistrationServerResponse;
import com.selrelix.didm_auth.common.registration.model.response.FirstStepRegistrationResponse;
import com.selrelix.didm_auth.common.registration.model.response.SecondStepRegistrationResponse;
import com.selrelix.didm_auth.common.registration.payload.QRCodeRegistrationContent;
import com.selrelix.didm_auth.common.registration.payload.response.RegisterDeviceResponse;
import com.selrelix.didm_auth.common.registration.payload.response.ResponseCode;
import com.selrelix.didm_auth.common.registration.payload.response.ServiceDefinition;
import com.selrelix.didm_auth.common.registration.utils.DefaultAccountKeyStore;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.util.Date;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.FirstStepRegistrationRequest;
import unnamed.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import unnamed.ParsingErrorResponse;
import unnamed.RegistrationError;
import unnamed.DeviceInfoRepository;
import unnamed.SecondStepRegistrationRequest;
import unnamed.ServerErrorResponse;
import unnamed.UnreachableServerResponse;
import unnamed.UrlErrorResponse;

public class QrDeviceRegistration extends BaseRegistration implements RegistrationService, RegistrationResultListener {
    /**
     * Matched case-sensitively anywhere in the QR content; the auth code is everything after its
     * first occurrence.
     */
    private static final String CODE_PREFIX = "code=";
    /**
     * Compared against the lower-cased content, so "HTTP" passes as well.
     */
    private static final String HTTP_PREFIX = "http";
    /**
     * Stays null when the constructor receives no listener.
     */
    RepositoryReadyListener listener = null;
    private final HttpClient connection;
    final AccountComponent storage;
    /**
     * Set only by startRegistrationWithHandler and kept for later calls, including plain
     * startRegistration.
     */
    private EnrollmentResultHandler resultHandler;

    public QrDeviceRegistration(Context context,
                                DeviceRecognition deviceRecognition,
                                AccountDatabase encryptionKeys,
                                AccountComponent accountStorage,
                                Persistence persistence,
                                TokensControllerCore tokensController,
                                NetworkController networkController,
                                Gson requestFactory,
                                RegistrationHelper registrationUtils,
                                RepositoryReadyListener listener,
                                DeviceInfoRepository responseMapper,
                                HttpClient connection) {
        super(context,
                deviceRecognition,
                encryptionKeys,
                accountStorage,
                persistence,
                tokensController,
                networkController,
                requestFactory,
                registrationUtils,
                responseMapper);

        // The listener receives this object before storage and connection are assigned, so it must
        // not start a registration from inside onRepositoryReady.
        if (listener != null) {
            this.listener = listener;
            listener.onRepositoryReady(this);
        }
        this.storage = accountStorage;
        this.connection = connection;
    }

    /**
     * Builds a success response from the two steps: the security definition comes from the first
     * step, and the additional definitions, authentication factors and organization name come from
     * the second. The code is always SUCCESS with an empty description, whatever success code the
     * server sent. The second step's service definition must be non-null.
     */
    private RegisterDeviceResponse buildRegisterResponse(FirstStepRegistrationResponse firstStep,
                                                         SecondStepRegistrationResponse secondStep) {
        RegisterDeviceResponse result = new RegisterDeviceResponse();
        result.setResponse(new ResponseCode());
        result.getResponse().setResponseCodeType(RegistrationServerResponse.SUCCESS.getValue());
        result.getResponse().setResponseCodeTypeDescription("");
        result.setServiceDefinition(new ServiceDefinition());
        result.getServiceDefinition().setAdditionalDefinitions(secondStep.getServiceDefinition().getAdditionalDefinitions());
        result.getServiceDefinition().setAuthenticationFactors(secondStep.getServiceDefinition().getAuthenticationFactors());
        result.getServiceDefinition().setOrganizationName(secondStep.getServiceDefinition().getOrganizationName());
        result.getServiceDefinition().setSecurityDefinition(firstStep.getSecurityDefinition());
        return result;
    }

    /**
     * Classifies a failed step. A positive code other than the two success values is passed on
     * unchanged, with a ServerErrorResponse. Zero means the server was not reached. Everything
     * else is reported as SDK_ERROR with a parsing error. For example, a positive success code
     * whose body failed isValid matches neither of the first two tests and lands in the last
     * branch.
     */
    private void handleServerResponse(HttpResponse response) {
        if (response.getCode() > 0 && response.getCode() != Integer.parseInt(RegistrationServerResponse.SUCCESS.getValue())
                && response.getCode() != Integer.parseInt(RegistrationServerResponse.SUCCESS_OPERATION.getValue())) {
            // This branch reports the result code before the failure; the other two branches
            // report the failure first.
            onResultCode(response.getCode());
            onSdkFailure(new ServerErrorResponse(response.getMessage(), response.getCode()));
        } else if (response.getCode() == 0) {
            RegistrationError error = RegistrationError.ERROR_UNREACHABLE;
            onSdkFailure(new UnreachableServerResponse(error.getCode(), error.getMessage()));
            onResultCode(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()));
        } else {
            RegistrationError error = RegistrationError.ERROR_PARSING_BODY;
            onSdkFailure(new ParsingErrorResponse(error.getCode(), error.getMessage()));
            onResultCode(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()));
        }
    }

    private void processSecondStep(String qrCodeContent,
                                   int attestationMode,
                                   DefaultAccountKeyStore keyStore,
                                   FirstStepRegistrationResponse firstStep) {
        // Built on every call with the shared connection, and it receives the key store the first
        // step filled.
        SecondStepRegistrationRequest secondRegistration = new SecondStepRegistrationRequest(deviceRecognition, encryptionKeys, requestFactory, responseMapper, connection);
        HttpResponse secondStepResponse;
        try {
            secondStepResponse = secondRegistration.execute(qrCodeContent, keyStore);
        } catch (SDKException sdkException) {
            // An SDKException from execute is reported as SDK_ERROR with an ERROR_KEYS failure,
            // and the method stops there without touching storage.
            secondStepResponse = null;
            onResultCode(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()));
            RegistrationError error = RegistrationError.ERROR_KEYS;
            onSdkFailure(new ParsingErrorResponse(error.getCode(), error.getMessage()));
            return;
        }

        if (secondStepResponse != null) {
            // Success needs both a success code (SUCCESS or SUCCESS_OPERATION) and a body that
            // passes isValid; otherwise handleServerResponse classifies the failure.
            if ((secondStepResponse.getCode() == Integer.parseInt(RegistrationServerResponse.SUCCESS.getValue())
                    || secondStepResponse.getCode() == Integer.parseInt(RegistrationServerResponse.SUCCESS_OPERATION.getValue()))
                    && secondRegistration.isValid(secondStepResponse)) {
                SecondStepRegistrationResponse secondStep = secondRegistration.parse(secondStepResponse, SecondStepRegistrationResponse.class);
                // Both pairs are looked up in the shared key store by the QR content, the same key
                // under which startRegistration stored the first response.
                AccountPairKey remoteKeysPair = keyStore.getStoredKey(qrCodeContent);
                AccountPairKey deviceKeyPair = keyStore.getGeneratedKey(qrCodeContent);
                RegisterDeviceResponse responseBody = buildRegisterResponse(firstStep, secondStep);
                // The timestamp is the current time in epoch milliseconds, and the account is
                // saved before any success is reported.
                onRegistrationStored(deviceKeyPair, new Date().getTime(), qrCodeContent, responseBody, attestationMode, remoteKeysPair);
                // buildRegisterResponse always sets SUCCESS, so this reports the SUCCESS value
                // even when the server answered with SUCCESS_OPERATION.
                onResultCode(Integer.parseInt(responseBody.getResponse().getResponseCodeType()));
                notifySuccess();
            } else {
                handleServerResponse(secondStepResponse);
            }
        } else {
            // A null response is reported like a body that could not be parsed.
            onResultCode(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()));
            RegistrationError error = RegistrationError.ERROR_PARSING_BODY;
            onSdkFailure(new ParsingErrorResponse(error.getCode(), error.getMessage()));
        }
    }

    public void notifySuccess() {
        if (resultHandler != null) {
            resultHandler.onSuccess();
        }
    }

    boolean hasAuthCode(String qrContent) {
        if (TextUtils.isEmpty(qrContent)) {
            return false;
        }
        if (!qrContent.toLowerCase().contains(HTTP_PREFIX)) {
            return false;
        }
        int index = qrContent.indexOf(CODE_PREFIX);
        String code = index >= 0 ? qrContent.substring(index + CODE_PREFIX.length()) : null;
        return code != null && !code.equals("");
    }

    @Override
    public QRCodeRegistrationContent parseQrContent(String qrCode) {
        try {
            // Gson returns null for empty input, and that case, empty content and a negative
            // version all map to the shared EMPTY value, so this method never returns null;
            // version 0 is accepted.
            QRCodeRegistrationContent qrContent = requestFactory.fromJson(qrCode, QRCodeRegistrationContent.class);
            if (qrContent == null || TextUtils.isEmpty(qrContent.content) || qrContent.version < 0) {
                return QRCodeRegistrationContent.EMPTY;
            }
            return qrContent;
        } catch (JsonParseException e) {
            return QRCodeRegistrationContent.EMPTY;
        }
    }

    @Override
    public void onServerError() {
        if (serverResponseListener != null) {
            serverResponseListener.onRegistrationServerResponse(RegistrationServerResponse.SERVICE_ERROR.getValue());
        }
    }

    @Override
    public void onResultCode(int code) {
        // The int code reaches the listener as its decimal string, for example 0 becomes "0".
        if (serverResponseListener != null) {
            serverResponseListener.onRegistrationServerResponse(String.valueOf(code));
        }
    }

    /**
     * Forwards to the handler when one is set, and logs the exception's class and message in every
     * case.
     */
    public void onSdkFailure(SDKException exception) {
        if (resultHandler != null) {
            resultHandler.onFailure(exception);
        }
        LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                exception.getClass().getName(),
                exception.getMessage(),
                LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
    }

    /**
     * Only forwards to the inherited saveAccount, where keys becomes the container's device key
     * pair and qrKeyPair its remote key pair.
     */
    @Override
    public void onRegistrationStored(AccountPairKey keys,
                                     long DATE,
                                     String qrDataPayload,
                                     RegisterDeviceResponse responseBody,
                                     int attestationMode,
                                     AccountPairKey qrKeyPair) {
        saveAccount(keys, DATE, qrDataPayload, responseBody, attestationMode, qrKeyPair);
    }

    @Override
    public void startRegistration(String qrContent, int attestationMode) {
        // Invalid QR content stops here with MISSING_PARAMETER and a URL error, before any request
        // is sent.
        if (!hasAuthCode(qrContent)) {
            onResultCode(Integer.parseInt(RegistrationServerResponse.MISSING_PARAMETER.getValue()));
            RegistrationError error = RegistrationError.ERROR_URL;
            onSdkFailure(new UrlErrorResponse(error.getCode(), error.getMessage()));
            return;
        }
        // One key store serves the whole registration: the first response fills it, and the second
        // step and the account save read from it.
        DefaultAccountKeyStore keyStore = new DefaultAccountKeyStore();
        FirstStepRegistrationRequest firstRegistration = new FirstStepRegistrationRequest(deviceRecognition,
                encryptionKeys,
                requestFactory,
                registrationUtils,
                keyStore,
                connection);
        // The response is returned directly and checked at once, so the request has completed
        // before the next line runs.
        HttpResponse firstStepResponse = firstRegistration.execute(qrContent);
        if ((firstStepResponse.getCode() == Integer.parseInt(RegistrationServerResponse.SUCCESS.getValue())
                || firstStepResponse.getCode() == Integer.parseInt(RegistrationServerResponse.SUCCESS_OPERATION.getValue())) &&
                firstRegistration.isValid(firstStepResponse)) {
            FirstStepRegistrationResponse firstStep = firstRegistration.parse(firstStepResponse, FirstStepRegistrationResponse.class);
            // Must run before processSecondStep, which reads the key stored here under the same QR
            // content.
            keyStore.storeKeyFromResponse(qrContent, firstStep);
            processSecondStep(qrContent, attestationMode, keyStore, firstStep);
        } else {
            handleServerResponse(firstStepResponse);
        }
    }

    @Override
    public void startRegistrationWithHandler(String qrContent, int attestationMode, EnrollmentResultHandler handler) {
        // Replaces any earlier handler, and the new one stays set after this call returns.
        this.resultHandler = handler;
        startRegistration(qrContent, attestationMode);
    }

    @Override
    public void setDeviceRegistrationServerResponseListener(DeviceRegistrationServerResponseListener deviceRegistrationServerResponseListener) {
        // Replaces any earlier listener; while none is set, onResultCode and onServerError report
        // nothing.
        this.serverResponseListener = deviceRegistrationServerResponseListener;
    }
}
