package com.selrelix.didm_auth.face_auth;

import android.content.Context;
import android.content.Intent;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceFactory;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.connection.MultipartFaceClient;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.face_auth.connection.FaceHttpClient;
import com.selrelix.didm_auth.face_auth.connection.FaceHttpClientImp;
import com.selrelix.didm_auth.face_auth.contracts.FaceNotFoundListener;
import com.selrelix.didm_auth.face_auth.contracts.UploadUserFace;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.model.FaceGenericResponse;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponseFactory;
import com.selrelix.didm_auth.face_auth.model.FaceRequest;
import com.selrelix.didm_auth.face_auth.model.FaceResponse;
import com.selrelix.didm_auth.face_auth.model.GeneralFaceResponse;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceIDReceiveConfig;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationOpenListener;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationReceivedListener;
import com.selrelix.didm_auth.face_auth.registration.listener.FaceRegistrationServerResponseListener;
import com.selrelix.didm_auth.face_auth.transaction.FaceAuthenticationActivity;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionOpenListener;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionReceivedListener;
import com.selrelix.didm_auth.face_auth.transaction.listener.FaceTransactionServerResponseListener;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.firebase_service.payload.BusinessResponse;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.net.HttpURLConnection;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.HttpResponse;
import unnamed.SignedRequestBody;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Controlador para el módulo FaceLive, para el registro y transacciones con reconocimiento facial.
 */
public class FaceAuthenticationController {

    /**
     * Nombre del campo de la imagen en la comunicación con el servidor.
     */
    private static final String FACE_TEMPLATES = "FACETEMPLATES";

    /**
     * Código de respuesta exitoso al completar el registro facial.
     */
    private static final String RESPONSE_CODE_SUCCESS = "1020";

    /**
     * Encriptador utilizado para el cifrado y decifrado de mensajes
     */
    private AccountDatabase encryptor;

    /**
     * Generador de objetos de intercambio con el servidor.
     */
    private final UploadUserFaceFactory uploadUserFaceFactory;

    /**
     * Servicio de persistencia para FaceLive.
     */
    private final FaceIdPersistence facePersistence;

    /**
     * Controlador de persistencia.
     */
    private final Persistence persistence;

    /**
     * Repositorio con la información adicional de las transacciones faciales.
     */
    private final AdditionalInfoRepository didSdkContainerRepository;

    /**
     * Listener para la respuesta del servidor sobre las transacciones con reconocimiento facial.
     */
    private FaceTransactionServerResponseListener faceTransactionServerResponseListener;

    /**
     * Listener para respuestas del servidor sobre el registro del usuario con su rostro.
     */
    private FaceRegistrationServerResponseListener faceRegistrationServerResponseListener;

    /**
     * Listener dedicado a la solicitud de transacción con reconocimiento facial.
     */
    private FaceTransactionReceivedListener faceAuthenticationReceivedListener;

    /**
     * Listener para la solicitud de registro facial.
     */
    private FaceRegistrationReceivedListener faceRegistrationReceivedListener;

    /**
     * Listener usado para notificar cuando se abre la interfaz de registro facial.
     */
    private FaceRegistrationOpenListener faceRegistrationOpenListener;

    /**
     * Listener usado para notificar cuando se abre la interfaz de transacciones con reconocimiento facial.
     */
    private FaceTransactionOpenListener faceTransactionOpenListener;

    /**
     * Listener usado para notificar cuando no se detecta un rostro en la imagen.
     */
    private FaceNotFoundListener faceNotFoundListener;

    /**
     * Contexto utilizado para el manejo de interfaces del sistema Android.
     */
    private final Context context;

    /**
     * Constructor principal.
     *
     * @param context                  {@link Context} de la aplicación.
     * @param persistence              Servicio de almacenamiento del SDK; si es null se crea uno a partir de las preferencias.
     * @param encryptor                Objeto encargado de cifrar y decifrar los mensajes.
     * @param uploadUserFaceFactory    Objeto generador de objetos de carga de la foto del usuario.
     * @param facePersistence          Objeto de manejo de persistencia de la información del usuario.
     * @param didSdkContainerRepository Repositorio donde se guarda la información adicional.
     */
    public FaceAuthenticationController(Context context, Persistence persistence, AccountDatabase encryptor, UploadUserFaceFactory uploadUserFaceFactory, FaceIdPersistence facePersistence, AdditionalInfoRepository didSdkContainerRepository) {
        // When no persistence is supplied, one is built over the application's "preferences"
        // SharedPreferences file, the same file ViewProperties reads.
        this.context = context;
        if (persistence == null) {
            this.persistence = PersistenceFactory.getNewPersistenceInstance(context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE), context);
        } else {
            this.persistence = persistence;
        }
        this.encryptor = encryptor;
        this.uploadUserFaceFactory = uploadUserFaceFactory;
        this.facePersistence = facePersistence;
        this.didSdkContainerRepository = didSdkContainerRepository;
    }

    /**
     * Procesa la respuesta HTTP proveniente del servidor y la convierte en un objeto {@link FaceGenericResponse}.
     *
     * @param httpResponse   Respuesta obtenida del servidor.
     * @param accountManager Gestor de cuentas para acceder a las llaves del usuario.
     * @param account        cuenta usada dentro de la aplicación.
     * @return Un objeto {@link FaceGenericResponse} con los datos de la respuesta del servidor, o null si falla el descifrado.
     */
    private FaceGenericResponse decodeGenericResponse(HttpResponse httpResponse, AccountComponent accountManager, Account account) {
        FaceGenericResponse generalResponse = null;
        try {
            // All three keys are looked up by the same account identifier. The account's own
            // public and private keys go into kp and a separate public key into objectKeyPair, and
            // both feed SignedRequestBody.
            String accountId = AccountIdentifier.getIdentifier(account);
            RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) accountManager.getKeyStore().getPrivateKey(accountId);
            AccountPairKey kp = AccountKeyFactory.fromKeyPair((RSAPublicKey) accountManager.getKeyStore().getPublicKey(accountId), rsaPrivateKey);
            AccountPairKey objectKeyPair = AccountKeyFactory.fromPublicKey((RSAPublicKey) accountManager.getKeyStore().getServerPublicKey(accountId));
            SignedRequestBody cryptoFacialAuth = new SignedRequestBody(encryptor, objectKeyPair, kp);
            // The body is parsed as a BusinessRequest JSON envelope and then opened into a
            // FaceGenericResponse. Any SDKException along the way is logged and leaves the result
            // null.
            BusinessRequest businessRequest = GsonUtil.fromJson(EncodingUtils.decodeUtf8(httpResponse.getBody()), BusinessRequest.class);
            generalResponse = cryptoFacialAuth.decrypt(businessRequest, FaceGenericResponse.class);
        } catch (SDKException ex) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", ex.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return generalResponse;
    }

    /**
     * Construye una respuesta de transacción facial completa a partir de la respuesta descifrada.
     *
     * @param generalResponse Respuesta general obtenida del servidor.
     * @param account         Cuenta de usuario asociada.
     * @param transactionInfo Información de la transacción.
     * @param accountManager  Gestor de cuentas para actualizar el estado de FaceLive.
     * @return Un objeto {@link FaceMatchingResponse} construido a partir de la respuesta.
     */
    private FaceMatchingResponse buildMatchingResponse(FaceGenericResponse generalResponse, Account account, TransactionInfo transactionInfo, AccountComponent accountManager) {
        FaceMatchingResponse response = FaceMatchingResponseFactory.buildFaceMatchingResponse(generalResponse, transactionInfo);
        updateFaceAuthStatus(account, response.getResponse().getResponseCodeType(), accountManager);
        return response;
    }

    /**
     * Procesa la respuesta HTTP proveniente del servidor y construye un {@link FaceMatchingResponse}.
     *
     * @param httpResponse    respuesta HTTP recibida desde el servidor.
     * @param account         Cuenta del usuario.
     * @param transactionInfo Información de la transacción.
     * @param accountManager  Gestor de cuentas para acceder a información cifrada.
     * @return Un objeto {@link FaceMatchingResponse} con la información de la transacción.
     */
    private FaceMatchingResponse processServerResponse(HttpResponse httpResponse, Account account, TransactionInfo transactionInfo, AccountComponent accountManager) {
        FaceMatchingResponse matchingResponse;
        // The body is read as UTF-8 text so the empty and "99" cases can be checked before any
        // JSON parsing.
        String httpFaceResponse = EncodingUtils.decodeUtf8(httpResponse.getBody());
        // Empty and "99" bodies skip parsing entirely and map to the fixed response from
        // buildFaceMatchingResponse99, so hasMessageFlag only ever sees a non-empty body.
        if (!httpFaceResponse.isEmpty() && !httpFaceResponse.equals("99")) {
            // A body holding an "m" field goes through decryption, and any other body is read as a
            // plain code response. Both paths then update the account status.
            if (hasMessageFlag(httpFaceResponse)) {
                matchingResponse = buildMatchingResponse(decodeGenericResponse(httpResponse, accountManager, account), account, transactionInfo, accountManager);
            } else {
                matchingResponse = buildCodeMatchingResponse(httpFaceResponse, account, transactionInfo, accountManager);
            }
        } else {
            matchingResponse = FaceMatchingResponseFactory.buildFaceMatchingResponse99(transactionInfo);
        }
        return matchingResponse;
    }

    /**
     * Construye una respuesta a partir del contenido recibido cuando este no contiene el campo "m".
     *
     * @param httpFaceResponse Contenido de la respuesta en forma de cadena.
     * @param account          Cuenta de usuario.
     * @param transactionInfo  Información de la transacción.
     * @param accountManager   Gestor de cuentas.
     * @return Un objeto {@link FaceMatchingResponse} con la respuesta codificada.
     */
    private FaceMatchingResponse buildCodeMatchingResponse(String httpFaceResponse, Account account, TransactionInfo transactionInfo, AccountComponent accountManager) {
        FaceMatchingResponse response = FaceMatchingResponseFactory.buildGeneralFaceMatchingResponse(httpFaceResponse, transactionInfo);
        updateFaceAuthStatus(account, response.getResponse().getResponseCodeType(), accountManager);
        return response;
    }

    /**
     * Serializa el objeto {@link TransactionInfo} en formato JSON.
     *
     * @param transactionInfo Información de la transacción.
     * @return Cadena JSON que representa la transacción.
     */
    private String serializeTransactionInfo(TransactionInfo transactionInfo) {
        // This JSON is what FaceAuthenticationActivity receives under
        // "face_authentication_object". FacePushNotifier serialises the same type the same way for
        // its notification intents.
        return new Gson().toJson(transactionInfo, TransactionInfo.class);
    }

    /**
     * Limpia los datos asociados a la transacción previa, almacenados temporalmente.
     */
    private void clearTransactionData() {
        // Nulls the three keys of the last push transaction. It is called only on the success
        // code, before the account is marked active.
        this.persistence.put("push_subject", null);
        this.persistence.put("transaction_message", null);
        this.persistence.put("transactionFace_id", null);
    }

    /**
     * Actualiza el estado de active_face_auth en caso de tener registro satisfactorio en el servidor.
     *
     * @param account         cuenta de usuario.
     * @param result          código de respuesta.
     * @param accountManager  gestor de cuentas.
     */
    private void updateFaceAuthStatus(Account account, String result, AccountComponent accountManager) {
        // Only the success code changes anything. The not-active check makes a repeated success a
        // no-op here, and data is cleared before the flag is set.
        if (result.equals(RESPONSE_CODE_SUCCESS)) {
            if (!account.isActiveFaceAuth()) {
                clearTransactionData();
                accountManager.getAccountManager().setActiveFaceAuth(account, true);
            }
        }
    }

    /**
     * Procesa el código de resultado y actualiza los datos del usuario si el proceso fue exitoso.
     *
     * @param code           Código de resultado.
     * @param accountManager Gestor de cuentas.
     * @param account        Cuenta de usuario.
     */
    private void handleResultCode(String code, AccountComponent accountManager, Account account) {
        // Unlike updateFaceAuthStatus, a success code here clears data and sets the flag even if
        // the account is already active. Every other code is only logged.
        switch (code) {
            case RESPONSE_CODE_SUCCESS:
                clearTransactionData();
                accountManager.getAccountManager().setActiveFaceAuth(account, true);
                break;
            default:
                LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "processResultCode", String.format(Locale.ENGLISH, "Unknown server code: %s", code), LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
        }
    }

    /**
     * Verifica si la respuesta JSON contiene el campo "m".
     *
     * @param code Cadena JSON de la respuesta.
     * @return true si contiene el campo, false en caso contrario.
     */
    private boolean hasMessageFlag(String code) {
        // Called only from processServerResponse, after empty and "99" bodies have been filtered
        // out.
        JsonObject jsonObject = (JsonObject) JsonParser.parseString(code);
        return jsonObject.has("m");
    }

    /**
     * Devuelve un objeto {@link UploadUserFace} con los datos del rostro del usuario.
     *
     * @param accountManager           Gestor de cuentas.
     * @param accountUUID              UUID de la cuenta.
     * @param faceTransactionAdditionalInfo Información adicional transmitida al servidor.
     * @param idManualSearch               ID de búsqueda manual.
     * @param contentData                  Datos del rostro.
     * @param userImage                    Imagen facial.
     * @return {@link UploadUserFace} con la información del usuario.
     */
    public UploadUserFace getUserFaceForTransaction(AccountComponent accountManager, String accountUUID, List faceTransactionAdditionalInfo, String idManualSearch, byte[] contentData, String userImage) {
        // postUserFace passes its content string in the idManualSearch slot, the face bytes as
        // contentData and the preferences string in the userImage slot.
        return uploadUserFaceFactory.getUploadUserFace(accountManager, accountUUID, faceTransactionAdditionalInfo, idManualSearch, contentData, userImage);
    }

    /**
     * Activa el listener cuando no se detecta un rostro en la imagen.
     *
     * @param faceMatchingResponse respuesta del servidor.
     */
    public void onFaceNotFoundListener(FaceMatchingResponse faceMatchingResponse) {
        // Each notify method below drops the event silently when its listener is not set.
        if (faceNotFoundListener != null) {
            faceNotFoundListener.onFaceNotFound(faceMatchingResponse);
        }
    }

    /**
     * Activa el listener cuando se recibe el resultado de la transacción desde el servidor.
     *
     * @param response respuesta despues del proceso FaceMatching.
     */
    public void onReceiveFaceTransactionServerResponseListener(FaceMatchingResponse response) {
        if (faceTransactionServerResponseListener != null) {
            faceTransactionServerResponseListener.onFaceTransactionServerResponse(response);
        }
    }

    /**
     * Activa el listener de notificación de transacción FaceLive recibida.
     *
     * @param transactionInfo informaci&oacute;n del proceso de transacci&oacute;n Facial.
     */
    public void onReceivefaceAuthenticationNotification(TransactionInfo transactionInfo) {
        if (faceAuthenticationReceivedListener != null)
            faceAuthenticationReceivedListener.onFaceTransactionReceived(transactionInfo);
    }

    /**
     * Activa el listener de notificación de   registro facial recibido.
     */
    public void onReceivefaceRegistrationNotification() {
        if (faceRegistrationReceivedListener != null)
            faceRegistrationReceivedListener.onFaceRegistrationReceived();
    }

    /**
     * Activa el listener indicando que se abrió la interfaz de registro facial.
     */
    public void onfaceRegistrationOpen() {
        if (faceRegistrationOpenListener != null)
            faceRegistrationOpenListener.onFaceRegistrationOpen();
    }

    /**
     * Activa el listener indicando que se abrió la interfaz de transacción facial.
     *
     * @param transactionInfo informaci&oacute;n del proceso de transacci&oacute;n Facial.
     */
    public void onfaceTransactionOpenListener(TransactionInfo transactionInfo) {
        if (faceTransactionOpenListener != null)
            faceTransactionOpenListener.onFaceTransactionOpen(transactionInfo);
    }

    /**
     * Envía al servidor la imagen facial del usuario para su registro.
     *
     * @param accountManager  Gestor de cuentas.
     * @param account         Cuenta de usuario.
     * @param content         Contenido a enviar.
     * @param facefile        Datos del rostro.
     * @param faceAuthPreferences Configuración disponible
     */
    public void postUserFace(AccountComponent accountManager, Account account, String content, byte[] facefile, String faceAuthPreferences) {
        String accountUUID = AccountIdentifier.getIdentifier(account);
        // The additional info comes from the repository filled by
        // setFaceAuthenticationResponseAdditionalInfo, so it has to be stored before registration
        // for it to be sent.
        List faceTransactionAdditionalInfo = didSdkContainerRepository.getFaceAdditionalInfo();
        UploadUserFace uploadUserFace = getUserFaceForTransaction(accountManager, accountUUID, faceTransactionAdditionalInfo, content, facefile, faceAuthPreferences);
        try {
            // A new HTTP client is built for every upload, and the face data is sent under the
            // field name FACETEMPLATES.
            FaceHttpClient faceHttpClient = new FaceHttpClientImp(new MultipartFaceClient());
            FaceRequest faceRequest = new FaceRequest();
            faceRequest.setBodyRequest(uploadUserFace.getEncryptContent());
            faceRequest.setFaceData(uploadUserFace.getFacefile());
            faceRequest.setUrl(uploadUserFace.getServer());
            faceRequest.setFileName(FACE_TEMPLATES);
            HttpResponse httpResponse = faceHttpClient.connectionRequest(faceRequest);
            // Without a registration listener the response is only logged. handleResultCode does
            // not run, so even a successful registration leaves the account inactive.
            if (faceRegistrationServerResponseListener != null) {
                // Unlike the transaction path, the HTTP status is not checked here, and only
                // isValidateResponse decides.
                if (faceHttpClient.isValidateResponse(httpResponse, BusinessResponse.class)) {
                    BusinessResponse businessResponse = faceHttpClient.getDataHttpRespose(httpResponse, BusinessResponse.class);
                    String resultCode = businessResponse.getResponse().getResponseCodeType();
                    // Account state is updated before the listener runs, so on success the
                    // listener already sees the account active.
                    handleResultCode(resultCode, accountManager, account);
                    faceRegistrationServerResponseListener.onFaceRegistrationServerResponse(resultCode);
                    return;
                }
                // When the body does not validate, the listener receives the HTTP status as text,
                // for example "500", in place of a server result code.
                faceRegistrationServerResponseListener.onFaceRegistrationServerResponse(httpResponse.getCode() + "");
                LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "postUserFace", String.format(Locale.ENGLISH, "Unknown server code: %s", httpResponse.getCode()), LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
            } else {
                LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "postUserFace", String.format(Locale.ENGLISH, "Unknown server code: %s", httpResponse.getCode()), LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
            }
        } catch (SDKException ex) {
            // An SDKException is logged, and the registration listener is told "99".
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", ex.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            if (faceRegistrationServerResponseListener != null) {
                faceRegistrationServerResponseListener.onFaceRegistrationServerResponse("99");
            }
        }
    }

    /**
     * Envía la solicitud de transacción al servicio y procesa la respuesta.
     *
     * @param accountManager               Gestor de cuentas.
     * @param accountUUID                  UUID de la cuenta.
     * @param faceTransactionAdditionalInfo Información adicional requerida por el servidor.
     * @param idManualSearch               ID de búsqueda.
     * @param contentData                  Datos del rostro.
     * @param userImage                    Imagen facial.
     * @param transactionInfo              Información completa de la transacción.
     */
    public void sendFaceAuthenticationProcess(AccountComponent accountManager, String accountUUID, List faceTransactionAdditionalInfo, String idManualSearch,
                                              byte[] contentData, String userImage, TransactionInfo transactionInfo) {
        // accountUUID is used only to build the upload. The account whose status gets updated
        // comes from transactionInfo.
        UploadUserFace uploadUserFace = getUserFaceForTransaction(accountManager, accountUUID, faceTransactionAdditionalInfo, idManualSearch, contentData, userImage);
        FaceMatchingResponse faceMatchingResponse;
        try {
            FaceHttpClient faceHttpClient = new FaceHttpClientImp(new MultipartFaceClient());
            FaceRequest faceRequest = new FaceRequest();
            faceRequest.setBodyRequest(uploadUserFace.getEncryptContent());
            faceRequest.setFaceData(uploadUserFace.getFacefile());
            faceRequest.setUrl(uploadUserFace.getServer());
            faceRequest.setFileName(FACE_TEMPLATES);
            HttpResponse httpResponse = faceHttpClient.connectionRequest(faceRequest);
            // With no transaction listener the request is still sent, but the response is only
            // logged and never processed, so account state does not change.
            if (faceTransactionServerResponseListener != null) {
                // Only an HTTP 200 whose body validates is processed. Any other status or body
                // becomes a GeneralFaceResponse carrying the status code.
                if (httpResponse.getCode() == HttpURLConnection.HTTP_OK && faceHttpClient.isValidateResponse(httpResponse, FaceMatchingResponse.class)) {
                    faceMatchingResponse = processServerResponse(httpResponse, transactionInfo.getAccount(), transactionInfo, accountManager);
                    // The listener is called twice per outcome, first with the result code string
                    // and then with the full response object, in that order.
                    faceTransactionServerResponseListener.onFaceTransactionServerResponse(faceMatchingResponse.getResponse().getResponseCodeType());
                    faceTransactionServerResponseListener.onFaceTransactionServerResponse(faceMatchingResponse);
                } else {
                    FaceResponse faceResponse = new FaceResponse();
                    // The HTTP status doubles as the response code, for example a 503 status
                    // becomes code "503".
                    faceResponse.setResponseCodeType(httpResponse.getCode() + "");
                    faceResponse.setResponseCodeTypeDescription("For any other case, or error on the server. A serious error occurred on the server or a communication problem occurred between the application and the server.");
                    GeneralFaceResponse generalResponse = new GeneralFaceResponse();
                    generalResponse.setTransactionInfo(transactionInfo);
                    generalResponse.setResponse(faceResponse);
                    faceTransactionServerResponseListener.onFaceTransactionServerResponse(httpResponse.getCode() + "");
                    faceTransactionServerResponseListener.onFaceTransactionServerResponse(generalResponse);
                    LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "processResultCodeAndGetMessage", String.format(Locale.ENGLISH, "Unknown server code: %s", httpResponse.getCode()), LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
                }
            } else {
                LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "processResultCodeAndGetMessage", String.format(Locale.ENGLISH, "Unknown server code: %s", httpResponse.getCode()), LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
            }
        } catch (SDKException ex) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", ex.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            if (faceTransactionServerResponseListener != null) {
                faceMatchingResponse = FaceMatchingResponseFactory.buildFaceMatchingResponse99(transactionInfo);
                faceTransactionServerResponseListener.onFaceTransactionServerResponse(faceMatchingResponse.getResponse().getResponseCodeType());
                faceTransactionServerResponseListener.onFaceTransactionServerResponse(faceMatchingResponse);
            }
        }
    }

    /**
     * Asigna el encriptador que se utilizará en la comunicación con el servidor.
     *
     * @param encryptor Encriptador.
     */
    public void setEncryptor(AccountDatabase encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * Guarda la información adicional en el repositorio.
     *
     * @param additionalInformation Información adicional a guardar.
     */
    public void setFaceAuthenticationResponseAdditionalInfo(Map<String, String> additionalInformation) {
        // Stored values are read back through getFaceAdditionalInfo when postUserFace sends the
        // next registration.
        didSdkContainerRepository.setFaceAdditionalInfo(additionalInformation);
    }

    /**
     * Guarda la configuración de confirmación de estado para FaceLive, redirige la actualización de configuración de confirmación de estado para delegarlo a la clase de persistencia.
     *
     * @param registrationResponse Respuesta del servidor.
     * @param faceIDReceiveConfig  Configuración a procesar.
     * @param isRegistration       Indica si es un registro inicial.
     */
    public void setFaceIDPreferencesFromConfig(String registrationResponse, FaceIDReceiveConfig faceIDReceiveConfig, boolean isRegistration) {
        // The registration listener current at call time is passed along, so setting it afterwards
        // does not affect this call.
        facePersistence.setFaceIDPreferencesFromConfig(registrationResponse, faceIDReceiveConfig, isRegistration, this.faceRegistrationServerResponseListener);
    }

    /**
     * Configura el listener para FaceNotFound.
     *
     * @param faceNotFoundListener listener que es llamado cuando no se encuentra un rostro
     */
    public FaceAuthenticationController setFaceNotFoundListener(FaceNotFoundListener faceNotFoundListener) {
        // Returns this so the call can be chained. The other listener setters return void.
        this.faceNotFoundListener = faceNotFoundListener;
        return this;
    }

    /**
     * Configura el listener que se activa al abrir la interfaz de registro facial.
     *
     * @param faceRegistrationOpenListener Listener asignado al evento.
     */
    public void setFaceRegistrationOpenListener(FaceRegistrationOpenListener faceRegistrationOpenListener) {
        this.faceRegistrationOpenListener = faceRegistrationOpenListener;
    }

    /**
     * Configura el listener para la respuesta del servidor sobre el registro facial.
     *
     * @param faceRegistrationServerResponseListener Listener con la respuesta del servidor.
     */
    public void setFaceRegistrationServerResponseListener(FaceRegistrationServerResponseListener faceRegistrationServerResponseListener) {
        this.faceRegistrationServerResponseListener = faceRegistrationServerResponseListener;
    }

    /**
     * Configura el listener que se activa al abrir la interfaz de transacciones con reconocimiento facial.
     *
     * @param faceTransactionOpenListener Listener de apertura de transacción.
     */
    public void setFaceTransactionOpenListener(FaceTransactionOpenListener faceTransactionOpenListener) {
        this.faceTransactionOpenListener = faceTransactionOpenListener;
    }

    /**
     * Configura el listener para la respuesta del servidor sobre una transacción FaceLive.
     *
     * @param faceTransactionServerResponseListener Listener de respuesta.
     */
    public void setFaceTransactionServerResponseListener(FaceTransactionServerResponseListener faceTransactionServerResponseListener) {
        this.faceTransactionServerResponseListener = faceTransactionServerResponseListener;
    }

    /**
     * Configura el listener que se activa al recibir una transacción con reconocimiento facial.
     *
     * @param faceAuthenticationReceivedListener Listener de solicitud de transacción.
     */
    public void setfaceAuthenticationRequestListener(FaceTransactionReceivedListener faceAuthenticationReceivedListener) {
        this.faceAuthenticationReceivedListener = faceAuthenticationReceivedListener;
    }

    /**
     * Configura el listener que se activa cuando se recibe una solicitud de registro facial.
     *
     * @param faceRegistrationReceivedListener Listener de registro recibido.
     */
    public void setfaceRegistrationReceivedListener(FaceRegistrationReceivedListener faceRegistrationReceivedListener) {
        this.faceRegistrationReceivedListener = faceRegistrationReceivedListener;
    }

    /**
     * Inicia el proceso de transacción facial definido.
     *
     * @param faceTransaction información de la transacción facial notificada.
     */
    public void startFaceAuthenticationProcess(TransactionInfo faceTransaction) {
        Intent intent = new Intent(context, FaceAuthenticationActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an Activity, and
        // starting an activity from a non-Activity context without it fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This key must match the one FacePushNotifier uses for the same activity, so both entry
        // paths deliver the same serialised TransactionInfo.
        intent.putExtra("face_authentication_object", serializeTransactionInfo(faceTransaction));
        context.startActivity(intent);
    }

    /**
     * Indica si la configuración de FaceID debe actualizarse: falta alguna configuración de gestos
     * o el token de notificaciones guardado no coincide con el nuevo.
     *
     * @param persistence Persistencia de donde se leen los valores.
     * @return true si la configuración debe actualizarse.
     */
    public boolean validateFaceIdTokenConfig(Persistence persistence) {
        // A missing gesture setting reads as empty, and matches("") is true only for an empty
        // string, so either empty value forces an update.
        String registrationLivenessLevel = persistence.get("FACE_REGISTRATION_GESTURES_AVAILABLE", "");
        String loginLivenessLevel = persistence.get("FACE_AUTHENTICATION_GESTURES_AVAILABLE", "");
        // Otherwise an update is needed when the saved token config does not match the new one.
        // Both default to empty, so two missing tokens count as matching.
        return registrationLivenessLevel.matches("") || loginLivenessLevel.matches("") || !persistence.get("push_notification_token_config", "").equals(persistence.get("push_notification_new_token_config", ""));
    }
}
