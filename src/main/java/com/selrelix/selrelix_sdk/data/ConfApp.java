/*
 * Holds the SDK's shared constants as public static finals. They cover preference file names and
 * keys, request-type and server response-code strings, a keystore alias, a digest algorithm name,
 * media-type header strings and a few numeric values. Other code refers to these by name, so
 * changing a value here changes every place that reads it at once.
 */
package com.selrelix.selrelix_sdk.data;

public class ConfApp {

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final int CONFIRM_NOTIFICATION_ID = 1001;
    public static final String TAG = "DID_AUTH_SDK";
    public static final String SDK_VERSION = "8.3.1";
    public static final String AGREEMENT_CONTEXT = "mobile-authentication-terms-agreement";
    public static final String DECLINE_AGREEMENT_CONTEXT = "decline_agreement";
    public static final int UPDATE_DEVICE_INFORMATION_ALARM_TIME_INTERVAL = 60000;
    public static final String AGREEMENT_INTENT = "agreementURL";
    public static final String METHOD_INTENT = "registration_method";

    /**
     * SHARED_PREFERENCES_ENCRIPTED names the file that MasterKeyControlllerImpl clears when
     * opening encrypted preferences fails on the first try, so anything stored in that file is
     * lost on that path.
     */
    public static final String SHARED_PREFERENCES = "preferences";
    public static final String SHARED_PREFERENCES_ENCRIPTED = "preferences_encrypted";
    public static final String SDK_VERSION_TAG = "sdk_version";
    public static final String STRING_ZERO = "0";
    public static final String STRING_SPACE = " ";
    public static final String OS = "Android";
    public static final String IS_REGISTERED_SP = "is_registered";
    public static final String PROPERTY_APP_VERSION_SP = "appVersion";
    public static final String SERVER_DID_SP = "server_did";
    public static final String GCM_PROJECT_ID_SP = "sender_id";
    public static final String PROTECT_KEYS_SP = "protectKeys";
    public static final String CONVERT_LEGACY_ACCOUNTS_SP = "convert_legacy_accounts";
    public static final String CONVERT_LEGACY_ACCOUNTS_V135_SP = "convert_legacy_accounts_v135";
    public static final String ACCOUNTS_SP = "push_accounts";
    public static final String ACCOUNT_URL_SP = "account_url";
    public static final String NAMES_ACCOUNTS = "names_accounts";
    public static final String UPDATED_ACCOUNT_TAG = "updatedAccountTag";
    public static final String VALID_TRANSACTION_SP = "valid_transaction";
    public static final String FINGERPRINTVALID = "fingerprint_valid";
    public static final String UUID_FINGERPRINT = "uuid_fingerprint";
    public static final String LEGACY_FINGERPRINT = "legacy_fingerprint";
    /**
     * Most request-type values repeat their constant name. VOICE_REGISTRATION_REQUEST and
     * FACE_REGISTRATION_REQUEST are the exceptions: their strings say ENROLLMENT, so matching must
     * use the value and not the constant's name.
     */
    public static final String PUSH_ALERT = "PUSH_ALERT";
    public static final String PUSH_AUTHENTICATION = "PUSH_AUTHENTICATION";
    public static final String VOICE_AUTHENTICATION_REQUEST = "VOICE_AUTHENTICATION_REQUEST";
    public static final String VOICE_REGISTRATION_REQUEST = "VOICE_ENROLLMENT_REQUEST";
    public static final String FACE_REGISTRATION_REQUEST = "FACE_ENROLLMENT_REQUEST";
    public static final String FACE_AUTHENTICATION_REQUEST = "FACE_AUTHENTICATION_REQUEST";
    public static final String FACE_LIVENESS_AUTHENTICATION_REQUEST = "FACE_LIVENESS_AUTHENTICATION_REQUEST";
    public static final String STRING_EMPTY = "";
    public static final int INT_ZERO = 0;
    public static final int INT_APPNAME_MAXLENGTH = 32;
    public static final String NOTIFICATION_MANAGEMENT = "Notification_Management";
    public static final String SHOW_REGISTRATION_RESPONSE_ALERTS_SP = "showRegistrationResponseAlerts";
    public static final String DEVICE_REGISTRATION_TITLE_SP = "registration_dialog_title";
    public static final String DEVICE_REGISTRATION_CANCEL_SP = "registration_dialog_cancel_button";
    public static final String DEVICE_REGISTRATION_ACCEPT_SP = "registration_dialog_accept_button";
    public static final String DEVICE_REGISTRATION_MESSAGE_SP = "registration_dialog_message";
    public static final String DECLINE_BUTTON_TEXT_SP = "transaction_decline_text";
    public static final String CONFIRM_BUTTON_TEXT_SP = "transaction_confirm_text";
    /**
     * Each response-code constant, including the 99 and 98 ones, holds its own name as its value,
     * so the constant name and the stored text are identical.
     */
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1002 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1002";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1010 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1010";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1011 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1011";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1012 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1012";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1013 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1013";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1014 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1014";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1020 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_1020";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_99 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_99";
    public static final String DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_98 = "DEVICE_REGISTRATION_SERVER_RESPONSE_CODE_98";
    public static final String DID_PUBLIC_KEY_NAME_SP = "DIDPublicKeyFileName";
    public static final String DEVICE_PUBLIC_KEY_NAME_SP = "DevicePublicKeyFileName";
    public static final String DEVICE_PRIVATE_KEY_NAME_SP = "DevicePrivateKeyFileName";
    public static final String MOBILE_SERVICES = "mobileServices";
    public static final String DID_STORE_ID = "store_id";
    public static final String DID_STORE_KEY_SALT = "store_key";
    /**
     * "SHA-256" is the standard Java name for this digest, so it can be passed as-is to
     * MessageDigest.getInstance.
     */
    public static final String ALGORITHM_SHA_256 = "SHA-256";
    public static final String OS_SUPPORTED_VERSION = "android";
    /**
     * MasterKeyControlllerImpl uses this alias for its master key on every open of encrypted
     * preferences, the retry included.
     */
    public static final String ALIAS_NAME = "encripted_alias_key";
    /**
     * The three header values are media-type strings. The v6 face-configuration value has no +json
     * suffix, while both v7 values do.
     */
    public static final String HEADER_REQUEST_V7 = "application/vnd.detectid.v7.1+json";
    public static final String FACE_CONFIG_HEADER_REQUEST_V6 = "application/vnd.detectid.v6";
    public static final String FACE_CONFIG_HEADER_REQUEST_V7 = "application/vnd.detectid.v7+json";
    public static final int FINGERPRINTNORMAL = 1;
}
