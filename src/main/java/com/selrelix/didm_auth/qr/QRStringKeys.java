/*
 * Holds the constants of the QR transaction flow: persistence keys for transaction fields and
 * display flags, keys whose stored values are layout resource IDs, server response code
 * identifiers, a label and the notification ID.
 */
package com.selrelix.didm_auth.qr;

/**
 * Persistence keys and fixed values used by the QR transaction flow.
 */
public class QRStringKeys {

    /**
     * The private constructor blocks instances; only the static constants are used.
     */
    private QRStringKeys() {
    }

    public static final String showTransactionDialogKey = "show_qr_transaction_dialog_sp";

    /**
     * The transaction screen reads an int view resource ID under this key, not a title text.
     */
    public static final String titleKey = "qr_title";

    public static final String showResponseAlertsKey = "show_qr_transaction_response_alerts";

    public static final String responseCode1001 = "QR_SERVER_RESPONSE_CODE_1001";
    public static final String responseCode1002 = "QR_SERVER_RESPONSE_CODE_1002";
    public static final String responseCode96 = "QR_SERVER_RESPONSE_CODE_96";
    public static final String responseCode99 = "QR_SERVER_RESPONSE_CODE_99";
    public static final String responseCode98 = "QR_SERVER_RESPONSE_CODE_98";
    public static final String responseCode1012 = "QR_SERVER_RESPONSE_CODE_1012";
    public static final String responseCode1020 = "QR_SERVER_RESPONSE_CODE_1020";
    public static final String responseCode1021 = "QR_SERVER_RESPONSE_CODE_1021";
    public static final String responseCode1022 = "QR_SERVER_RESPONSE_CODE_1022";

    /**
     * Holds the offline code text written by the QR API and shown on the transaction screen.
     */
    public static final String offlineCodeSpKey = "qr_offilne_code_sp";

    public static final String offlineCodeGuidKey = "qr_offilne_code_guid";

    public static final String transactionIdKey = "transaction_id";

    public static final String targetUrlKey = "targetURLQR";

    public static final String subjectKey = "subject";

    public static final String messageKey = "transaction_message";

    public static final String confirmTextKey = "qr_transaction_confirm_text";

    public static final String declineTextKey = "qr_transaction_decline_text";

    /**
     * Boolean flag, false when unset; only when true do the offline code views stay visible.
     */
    public static final String showOfflineCodeKey = "showOfflineCode";

    public static final String clientNameKey = "qr_transaction_client_name";

    /**
     * Stored as a long; the transaction screen resolves the account from this value.
     */
    public static final String registrationDateKey = "qr_transaction_client_registration_date";

    // Resource ids of a custom transaction layout and its views
    public static final String customQrViewKey = "custom_qr_view";
    /**
     * Each of these keys holds an int resource ID, 0 when unset; a non-zero custom view ID
     * switches the screen to the custom layout.
     */
    public static final String messageViewKey = "qr_mesgae";
    public static final String acceptButtonKey = "qr_accept_button";
    public static final String declineButtonKey = "qr_decline_button";
    public static final String offlineCodeViewKey = "qr_offline_code_textview";

    /**
     * Same text as the label the custom layout prepends to the offline code; the span there is
     * sized to its 12 characters.
     */
    public static final String offlineCodeLabel = "Offline code";

    // Id of the transaction notification
    public static final int requestCode1001 = 1001;
    public static final String qrAuthApiName = "QR_AUTH_API";

    /**
     * Boolean flag; when true, the screen probes connectivity before showing any buttons.
     */
    public static final String networkValidationKey = "network_validation";

    public static final String accountNameIntentKey = "account_name_qt_intent";
}
