/*
 * Collects string and integer constants for the UI layer: message texts keyed by screen and server
 * response code, color strings, labels and page sizes. All fields are static final and the only
 * constructor is private, so the class is never instantiated and is read only through its static
 * members. Message values have the form <ViewPropertiesClass.ENTRY>, naming the screen group and
 * entry they belong to. Because every field is a compile-time constant, the compiler copies its
 * value into each class that reads it, so a changed value reaches callers only after those callers
 * are recompiled.
 */
package com.selrelix.didm_auth.application;

/**
 * Fields are not grouped; push, push alert, QR code, face, fingerprint and registration entries
 * are interleaved, so search by prefix when adding or changing one.
 */
public class UiConstants {
    /**
     * Response-code constants carry the numeric server code both in the field name and in the
     * entry part of the value. For example, PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002 holds entry
     * SERVER_RESPONSE_CODE_1002 of the push transaction group.
     */
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1002>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String REGISTRATION_CANCEL = "<RegistrationViewProperties.CANCEL>";
    /**
     * A six-digit #RRGGBB color string with no alpha part, so it is fully opaque. The same value
     * is repeated as DARK_NAVY_COLOR_2, _3 and _4.
     */
    public static final String DARK_NAVY_COLOR = "#00263A";
    /**
     * One of four face registration gesture texts: SIDE_TO_SIDE, NEUTRAL, SMILE and BLINK. The
     * face transaction screen has its own four with matching entry names.
     */
    public static final String FACE_REGISTRATION_GESTURE_SIDE_TO_SIDE_TEXT = "<FaceRegistrationViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1022 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1022>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_1020 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1020>";
    public static final String FINGERPRINT_REGISTRATION_MESSAGE = "<FingerprintRegistrationViewProperties.MESSAGE>";
    public static final String FINGERPRINT_TRANSACTION_CANCEL = "<FingerprintTransactionViewProperties.CANCEL>";
    public static final String FACE_REGISTRATION_BUTTON_CANCEL_FACE_PROCESS_TEXT = "<FaceRegistrationViewProperties.BUTTON_CANCEL_FACE_PROCESS_TEXT>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>";
    public static final String PUSH_ALERT_SERVER_RESPONSE_CODE_96 = "<PushAlertViewProperties.SERVER_RESPONSE_CODE_96>";
    /**
     * Plain label text, unlike the bracketed message values around it; QR_CODE_LABEL further down
     * has the same form.
     */
    public static final String URL_CODE_LABEL = "URL code";
    public static final String FINGERPRINT_TRANSACTION_OPTIONAL_PASSCODE = "<FingerprintTransactionViewProperties.OPTIONAL_PASSCODE>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1011 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1011>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1012 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1012>";
    /**
     * First of four face transaction dialog texts: RETRY, CANCEL, TITLE and OK. The face
     * registration dialog has its own four with the same entry names.
     */
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_DIALOG_RETRY = "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_RETRY>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_DIALOG_CANCEL = "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_CANCEL>";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_99 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_98 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_98>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_98 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_98>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1012 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1012>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1021 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1021>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_DIALOG_TITLE = "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_TITLE>";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_1012 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1012>";
    /**
     * One of five fingerprint transaction touch-state messages: NOT_DETECTED, ASK, LOCKOUT,
     * NOT_RECOGNIZED and SUCCESS.
     */
    public static final String FINGERPRINT_TRANSACTION_NOT_DETECTED_TOUCH_STATE = "<FingerprintTransactionViewProperties.NOT_DETECTED_TOUCH_STATE>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1021>";
    public static final String FINGERPRINT_TRANSACTION_ASK_TOUCH_STATE = "<FingerprintTransactionViewProperties.ASK_TOUCH_STATE>";
    public static final String FINGERPRINT_TRANSACTION_LOCKOUT_TOUCH_STATE = "<FingerprintTransactionViewProperties.LOCKOUT_TOUCH_STATE>";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_1020 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1020>";
    /**
     * One of three face registration tip or result texts (TOO_CLOSE, EXIT, SUCCESS). The face
     * transaction screen has a parallel set.
     */
    public static final String FACE_REGISTRATION_FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT = "<FaceRegistrationViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>";
    public static final String FACE_TRANSACTION_FACE_TIPS_EXIT_MESSAGE_TEXT = "<FaceTransactionViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>";
    public static final String FACE_REGISTRATION_GESTURE_NEUTRAL_TEXT = "<FaceRegistrationViewProperties.GESTURE_NEUTRAL_TEXT>";
    public static final String REGISTRATION_MESSAGE = "<RegistrationViewProperties.MESSAGE>";
    public static final String FACE_REGISTRATION_BUTTON_START_FACE_PROCESS_TEXT = "<FaceRegistrationViewProperties.BUTTON_START_FACE_PROCESS_TEXT>";
    public static final String PUSH_ALERT_APPROVE = "<PushAlertViewProperties.APPROVE>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_TITLE = "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_TITLE>";
    public static final String PUSH_TRANSACTION_CONFIRM = "<PushTransactionViewProperties.CONFIRM>";
    /**
     * Holds the same string as FINGERPRINT_REGISTRATION_MESSAGE. As equal compile-time constants
     * the two are one interned String, so == between them is true, but each field must be edited
     * separately to keep them equal.
     */
    public static final String FINGERPRINT_REGISTRATION_MESSAGE_2 = "<FingerprintRegistrationViewProperties.MESSAGE>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_1012 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1012>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_1002 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1002>";
    public static final String FINGERPRINT_REGISTRATION_CANCEL = "<FingerprintRegistrationViewProperties.CANCEL>";
    /**
     * Second copy of the dark navy value; editing one copy leaves the others unchanged.
     */
    public static final String DARK_NAVY_COLOR_2 = "#00263A";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1010 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1010>";
    public static final String QR_CODE_TRANSACTION_CONFIRM = "<QRCodeTransactionViewProperties.CONFIRM>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_RETRY = "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_RETRY>";
    public static final String DARK_NAVY_COLOR_3 = "#00263A";
    public static final String FACE_TRANSACTION_GESTURE_SIDE_TO_SIDE_TEXT = "<FaceTransactionViewProperties.GESTURE_SIDE_TO_SIDE_TEXT>";
    public static final String REGISTRATION_CONFIRM = "<RegistrationViewProperties.CONFIRM>";
    public static final String FINGERPRINT_TRANSACTION_NOT_RECOGNIZED_TOUCH_STATE = "<FingerprintTransactionViewProperties.NOT_RECOGNIZED_TOUCH_STATE>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_98>";
    /**
     * Holds the empty string, as do EMPTY_VALUE_2 and EMPTY_VALUE_3; all three are the same
     * interned instance.
     */
    public static final String EMPTY_VALUE_1 = "";
    public static final String FINGERPRINT_REGISTRATION_CONFIRM = "<FingerprintRegistrationViewProperties.CONFIRM>";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_98 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_98>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1011 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1011>";
    /**
     * A complete English sentence used as the value itself, unlike the bracketed message entries.
     */
    public static final String GOOGLE_PLAY_CONNECTION_ERROR = "Could not connect to Google Play Service, check your network connection and try again";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_1022 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1022>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_DIALOG_OK = "<FaceTransactionViewProperties.SERVER_RESPONSE_DIALOG_OK>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1020>";
    /**
     * Message for the offline code on the QR code transaction screen; it sits beside the CONFIRM
     * and DECLINE texts of that screen.
     */
    public static final String QR_CODE_TRANSACTION_OFFLINE_CODE = "<QRCodeTransactionViewProperties.OFFLINE_CODE>";
    /**
     * Same value as PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001; the two names refer to one string.
     */
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001_2 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>";
    public static final String FACE_REGISTRATION_GESTURE_SMILE_TEXT = "<FaceRegistrationViewProperties.GESTURE_SMILE_TEXT>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1002 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1002>";
    public static final String FACE_REGISTRATION_GESTURE_BLINK_TEXT = "<FaceRegistrationViewProperties.GESTURE_BLINK_TEXT>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_98 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_98>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_99 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String PUSH_ALERT_SERVER_RESPONSE_CODE_99 = "<PushAlertViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String FINGERPRINT_TRANSACTION_MESSAGE = "<FingerprintTransactionViewProperties.MESSAGE>";
    public static final String FACE_REGISTRATION_FACE_SUCCESS_MESSAGE_TEXT = "<FaceRegistrationViewProperties.FACE_SUCCESS_MESSAGE_TEXT>";
    /**
     * Same #RRGGBB form as the navy colors, so it is fully opaque. It is repeated as
     * ACCENT_BLUE_2, _3 and _4.
     */
    public static final String ACCENT_BLUE = "#2AA5DE";
    /**
     * Face registration text for an unsuccessful liveness result;
     * FACE_TRANSACTION_FACE_LIVENESS_UNSUCCESS is its transaction counterpart.
     */
    public static final String FACE_REGISTRATION_FACE_LIVENESS_UNSUCCESS = "<FaceRegistrationViewProperties.FACE_LIVENESS_UNSUCCESS>";
    public static final String FINGERPRINT_REGISTRATION_TITLE = "<FingerprintRegistrationViewProperties.TITLE>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_1011 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1011>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1014 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1014>";
    /**
     * An eight-digit #AARRGGBB color. Alpha 0x66 is 102 of 255, about 40% opacity, over pure white
     * FFFFFF; TRANSLUCENT_WHITE_2 repeats it.
     */
    public static final String TRANSLUCENT_WHITE = "#66FFFFFF";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1022>";
    public static final String FACE_TRANSACTION_FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT = "<FaceTransactionViewProperties.FACE_TIPS_TOO_CLOSE_MESSAGE_TEXT>";
    public static final String EMPTY_VALUE_2 = "";
    public static final String ACCENT_BLUE_2 = "#2AA5DE";
    public static final String FACE_TRANSACTION_GESTURE_SMILE_TEXT = "<FaceTransactionViewProperties.GESTURE_SMILE_TEXT>";
    public static final String REGISTRATION_TITLE = "<RegistrationViewProperties.TITLE>";
    public static final String FACE_TRANSACTION_GESTURE_BLINK_TEXT = "<FaceTransactionViewProperties.GESTURE_BLINK_TEXT>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1020 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1020>";
    public static final String ACCENT_BLUE_3 = "#2AA5DE";
    public static final String FINGERPRINT_TRANSACTION_TITLE = "<FingerprintTransactionViewProperties.TITLE>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1013 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1013>";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_1021 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1021>";
    /**
     * Page size of 25 items, equal to MAX_PAGE_SIZE, so at present a page of default size is also
     * a page of maximum size.
     */
    public static final int DEFAULT_PAGE_SIZE = 25;
    /**
     * Camera permission error text for face registration; the face transaction screen has its own
     * entry under the same name.
     */
    public static final String FACE_REGISTRATION_FACE_CAMERA_PERMISSION_ERROR = "<FaceRegistrationViewProperties.FACE_CAMERA_PERMISSION_ERROR>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_CANCEL = "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_CANCEL>";
    public static final String FACE_TRANSACTION_FACE_SUCCESS_MESSAGE_TEXT = "<FaceTransactionViewProperties.FACE_SUCCESS_MESSAGE_TEXT>";
    public static final String PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012 = "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1012>";
    public static final String ACCENT_BLUE_4 = "#2AA5DE";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_DIALOG_OK = "<FaceRegistrationViewProperties.SERVER_RESPONSE_DIALOG_OK>";
    public static final String TRANSLUCENT_WHITE_2 = "#66FFFFFF";
    public static final String FACE_REGISTRATION_FACE_TIPS_EXIT_MESSAGE_TEXT = "<FaceRegistrationViewProperties.FACE_TIPS_EXIT_MESSAGE_TEXT>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1010 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1010>";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_99 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String FACE_TRANSACTION_GESTURE_NEUTRAL_TEXT = "<FaceTransactionViewProperties.GESTURE_NEUTRAL_TEXT>";
    /**
     * Holds the same 25 as DEFAULT_PAGE_SIZE, so the two values must be changed separately if they
     * are to differ.
     */
    public static final int MAX_PAGE_SIZE = 25;
    public static final String DARK_NAVY_COLOR_4 = "#00263A";
    public static final String REGISTRATION_SERVER_RESPONSE_CODE_1020 = "<RegistrationViewProperties.SERVER_RESPONSE_CODE_1020>";
    public static final String PUSH_TRANSACTION_DECLINE = "<PushTransactionViewProperties.DECLINE>";
    public static final String QR_CODE_LABEL = "QR code";
    public static final String QR_CODE_TRANSACTION_SERVER_RESPONSE_CODE_1002 = "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1002>";
    public static final String QR_CODE_TRANSACTION_DECLINE = "<QRCodeTransactionViewProperties.DECLINE>";
    public static final String FACE_TRANSACTION_FACE_CAMERA_PERMISSION_ERROR = "<FaceTransactionViewProperties.FACE_CAMERA_PERMISSION_ERROR>";
    public static final String PUSH_ALERT_SERVER_RESPONSE_CODE_1020 = "<PushAlertViewProperties.SERVER_RESPONSE_CODE_1020>";
    public static final String FACE_TRANSACTION_FACE_LIVENESS_UNSUCCESS = "<FaceTransactionViewProperties.FACE_LIVENESS_UNSUCCESS>";
    public static final String PUSH_ALERT_SERVER_RESPONSE_CODE_98 = "<PushAlertViewProperties.SERVER_RESPONSE_CODE_98>";
    /**
     * Here the field name is shorter than the entry name: the value names
     * TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT in the fingerprint transaction group.
     */
    public static final String FINGERPRINT_TRANSACTION_NOT_AUTHORIZED = "<FingerprintTransactionViewProperties.TRANSACTION_NOT_AUTHORIZED_BY_FINGERPRINT>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_99 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_99>";
    public static final String FACE_REGISTRATION_SERVER_RESPONSE_CODE_1014 = "<FaceRegistrationViewProperties.SERVER_RESPONSE_CODE_1014>";
    public static final String FACE_TRANSACTION_SERVER_RESPONSE_CODE_1002 = "<FaceTransactionViewProperties.SERVER_RESPONSE_CODE_1002>";
    /**
     * Third field holding the empty string, identical to EMPTY_VALUE_1 and EMPTY_VALUE_2.
     */
    public static final String EMPTY_VALUE_3 = "";
    /**
     * Last of the five fingerprint transaction touch-state messages, listed apart from the other
     * four.
     */
    public static final String FINGERPRINT_TRANSACTION_SUCCESS_TOUCH_STATE = "<FingerprintTransactionViewProperties.SUCCESS_TOUCH_STATE>";




    /**
     * Because this is the only constructor and it is private, no other class can instantiate or
     * subclass UiConstants, so its fields are reached only statically.
     */
    private UiConstants(){

    }
}
