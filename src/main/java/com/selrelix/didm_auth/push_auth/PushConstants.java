/*
 * Holds the string keys shared by the push code: the names of values stored through Persistence
 * and of extras placed in intents. PushAuthControllerImpl looks up by these names the icons,
 * button labels, the button-enable flag, the client name and registration date, and the JSON
 * payload extra. Changing a value therefore breaks lookups of anything already stored under the
 * old string.
 */
package com.selrelix.didm_auth.push_auth;

public class PushConstants {

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private PushConstants() {
    }

    public static final String PUSH_AUTH_API_KEY = "PUSH_AUTH_API";
    public static final String TARGET_URL = "targetURL";
    public static final String PUSH_NOTIFICATION_KEY = "push_notification_key";
    public static final String TRANSACTION_ALERT_ID = "transactionAlert_id";
    public static final String URL_TO_RESPONSE = "urlToResponse";
    public static final String PUSH_NOTIFICATION_TOKEN_CONFIG = "push_notification_token_config";
    public static final String PUSH_NOTIFICATION_NEW_TOKEN_CONFIG = "push_notification_new_token_config";
    public static final String SHOW_PUSH_TRANSACTION_DIALOG = "showPushTransactionDialog";
    public static final String SHOW_TRANSACTION_RESPONSE_ALERTS = "showTransactionResponseAlerts";
    /**
     * Labels for the confirm and decline buttons. When nothing is stored under them, the
     * controller shows placeholder text.
     */
    public static final String CONFIRM_TEXT = "confirm_text";
    public static final String DECLINE_TEXT = "decline_text";
    /**
     * TRANSACTION_ID_KEY and TRANSACTION_ID hold different strings, so they name different entries
     * and are not interchangeable.
     */
    public static final String TRANSACTION_ID_KEY = "transactionID";
    public static final String TRANSACTION_FACE_ID = "transactionFace_id";
    public static final String ACCOUNT = "account";
    public static final String MESSAGE = "MESSAGE";
    public static final String SHOW_PUSH_ALERT_DIALOG = "showPushAlertDialog";
    public static final String TIMESTAMP = "Timestamp";
    public static final String PUSH_NOTIFICATION_URL_CONFIG = "push_notification_url_config";
    public static final String PUSH_TITLE = "push_title";
    public static final String PUSH_STATUS = "pushStatus";
    public static final String PUSH_MESSAGE = "push_message";
    public static final String PUSH_ALERT_APPROVE_BUTTON = "push_alert_approve_button";
    /**
     * The controller stores true here each time it attaches a tap intent to a notification and
     * never resets it.
     */
    public static final String PUSH_VALID = "push_valid";
    public static final String PUSH_TITLE_ALERT = "push_title_alert";
    public static final String PUSH_MESSAGE_ALERT = "push_message_alert";
    /**
     * A separate key from PUSH_NOTIFICATION_ICON. applyNotificationIcon reads only the latter, for
     * alerts and transactions alike.
     */
    public static final String PUSH_ALERT_NOTIFICATION_ICON = "icon_push_alert_notification";
    public static final String PUSH_INBOX_URL_AUTH = "push_inbox_url_auth";
    public static final String PUSH_INBOX_URL_ALERT = "push_inbox_url_alert";
    public static final String PUSH_INBOX_URL_BIO = "push_inbox_url_bio";
    public static final String PUSH_NOTIFICATION_ICON = "icon_push_notification";
    public static final String PUSH_ALERT_APPROVE_BUTTON_TEXT = "push_alert_approve_button_text";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String TRANSACTION_MESSAGE = "transaction_message";
    public static final String SUBJECT = "subject";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String DECLINE_BUTTON = "decline_button";
    public static final String ACCEPT_BUTTON = "accept_button";
    /**
     * Extra name under which the controller places the transaction's JSON string in every
     * PendingIntent it builds, for both tap intents and button intents.
     */
    public static final String JSON_OBJECT = "jsonobject";
    public static final String CUSTOM_VIEW = "custom_view";
    public static final String CUSTOM_VIEW_PUSH_ALERT = "custom_view_push_alert";
    public static final String INBOX_LISTENER = "inbox_listener";
    public static final String FACE_ENROLLMENT_URL = "face_enrollment_url";
    public static final String FACE_AUTHENTICATION_URL = "face_authentication_url";
    public static final String FACE_AUTHENTICATION_OBJECT = "face_authentication_object";
    public static final String FACE_ENROLLMENT_OBJECT = "face_enrollment_object";
    public static final String PUSH_SUBJECT = "push_subject";
    /**
     * Icon resource ids for the confirm and decline action buttons; the controller reads 0 when
     * nothing is stored.
     */
    public static final String PUSH_NOTIFICATION_CONFIRM_ICON = "push_notification_confirm_icon";
    public static final String PUSH_NOTIFICATION_DECLINE_ICON = "push_notification_decline_icon";
    /**
     * Read with a default of true, so buttons appear unless this flag is stored as false.
     */
    public static final String ENABLE_PUSH_COMPAT_BUTTON_ACTION = "enable_push_compat_button_action";
    /**
     * These two client keys gate every answer sent to the server: a missing client name stops the
     * send, while a missing date is sent as 0.
     */
    public static final String TRANSACTION_CLIENT_REGISTRATION_DATE = "push_transaction_client_registration_date";
    public static final String TRANSACTION_CLIENT_NAME = "push_transaction_client_name";
    /**
     * The response-code keys share one prefix followed by a number; PushAuthControllerImpl reads
     * none of them.
     */
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_96 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_96";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_99 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1002 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1001 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_98 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1012 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1020 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1021 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021";
    public static final String TRANSACTION_SERVER_RESPONSE_CODE_1022 = "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022";
}
