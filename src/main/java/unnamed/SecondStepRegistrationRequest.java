/*
 * execute looks up both step-one key pairs for the enrolment URL, fills a DeviceInfoModel from
 * Build, DeviceRecognition and DeviceInfoRepository, seals it and posts it through the base class.
 * The SignedRequestBody is kept in a field because parse opens the answer with the same key pairs,
 * so execute must run on this instance before read or parse; called first, parse throws
 * NullPointerException, which its SDKException catch does not cover.
 */
package unnamed;

import android.os.Build;

import com.google.gson.Gson;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.model.request.DeviceInfoModel;
import com.selrelix.didm_auth.common.registration.model.request.SdkModel;
import com.selrelix.didm_auth.common.registration.model.request.SecondRegisterDeviceModel;
import com.selrelix.didm_auth.common.registration.model.response.SecondStepRegistrationResponse;
import com.selrelix.didm_auth.common.registration.utils.DefaultAccountKeyStore;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;

/**
 * Registration step two: sends this device's information to the enrolment URL sealed for the
 * server (SignedRequestBody with the server key from step one and the device key pair). The
 * server's answer, the account's service definition, comes back sealed for the device.
 */
public class SecondStepRegistrationRequest extends RegistrationStepRequest {
    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase encryptionKeys;
    private final DeviceInfoRepository deviceInfo;
    /**
     * Set by each execute and read by parse; a second execute replaces it, so answers must be
     * parsed with the envelope of the request they belong to.
     */
    private SignedRequestBody envelope;

    public SecondStepRegistrationRequest(DeviceRecognition deviceRecognition, AccountDatabase encryptionKeys,
                                         Gson requestFactory, DeviceInfoRepository deviceInfo, HttpClient connection) {
        super(requestFactory, connection);
        this.deviceRecognition = deviceRecognition;
        this.encryptionKeys = encryptionKeys;
        this.deviceInfo = deviceInfo;
    }

    public HttpResponse execute(String url, DefaultAccountKeyStore keyStore) throws SDKException {
        // Both pairs are keyed by the enrolment URL: the stored pair is the server's from step
        // one, the generated pair is this device's.
        AccountPairKey serverKeys = keyStore.getStoredKey(url);
        AccountPairKey deviceKeys = keyStore.getGeneratedKey(url);
        // Either one missing means step one did not finish for this URL, so nothing is sent.
        if (serverKeys == null || deviceKeys == null) {
            throw new SDKException("No registration keys for the enrolment code");
        }
        // The server is the receiver and the device the sender: the body is encrypted to the
        // server's public key and signed with the device's private key.
        envelope = new SignedRequestBody(encryptionKeys, serverKeys, deviceKeys);
        DeviceInfoModel info = new DeviceInfoModel();
        info.setModel(Build.MODEL);
        info.setOs(deviceRecognition.getOs());
        SdkModel sdk = new SdkModel();
        sdk.setVersion(deviceInfo.getSDKVersion());
        info.setSdkModel(sdk);
        info.setPhoneId(deviceInfo.getPhoneId());
        // The app instance id is the device fingerprint UUID, the same value SecureRequestSender
        // sends as appInstanceID.
        info.setAppInstanceID(deviceRecognition.getUuidDeviceFingerprint());
        info.setApplicationName(deviceInfo.getApplicationName());
        info.setMobileID(deviceInfo.getMobileID());
        info.setPushNotificationProvider(deviceInfo.getPushNotificationProviderName());
        SecondRegisterDeviceModel model = new SecondRegisterDeviceModel();
        model.setDeviceInfo(info);
        return post(url, envelope.build(model, false));
    }

    @Override
    protected Object read(HttpResponse response) {
        // An answer that cannot be opened and an answer without a service definition both read as
        // null, so callers treat them the same way.
        SecondStepRegistrationResponse parsed = parse(response, SecondStepRegistrationResponse.class);
        return parsed != null && parsed.getServiceDefinition() != null ? parsed : null;
    }

    /** Opens the server's sealed answer; null when it can't be opened. */
    public <T> T parse(HttpResponse response, Class<T> type) {
        try {
            // The body is first read as a BusinessRequest envelope; a body that is not valid JSON
            // fails in fromJson, outside the catch, while a failed decryption or signature check
            // becomes null.
            return envelope.decrypt(requestFactory.fromJson(body(response), BusinessRequest.class), type);
        } catch (SDKException e) {
            return null;
        }
    }
}
