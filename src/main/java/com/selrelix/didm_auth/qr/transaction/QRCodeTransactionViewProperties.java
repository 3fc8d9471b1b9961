/*
 * Holds the button texts, offline-code switch and server-response texts for a QR transaction
 * screen. Each getter layers an instance override over stored values and placeholders. Setters
 * change only this object and never write to persistence, so an override lasts only as long as the
 * instance. Passing null to a setter restores the stored lookup.
 */
package com.selrelix.didm_auth.qr.transaction;

import android.content.Context;

public class QRCodeTransactionViewProperties extends PersistentViewProperties {

    public QRCodeTransactionViewProperties(Context context) {
        super(context);
    }

    /**
     * Persistence is asked with a null default, so when it yields null the literal placeholder is
     * returned. For example, with no setter call and nothing stored, getConfirm() gives
     * "<QRCodeTransactionViewProperties.CONFIRM>".
     */
    public String getConfirm() {
        return readStringOrFallback(confirmText, "qr_transaction_confirm_text",
                null, "<QRCodeTransactionViewProperties.CONFIRM>");
    }

    public String getDecline() {
        return readStringOrFallback(declineText, "qr_transaction_decline_text", null,
                "<QRCodeTransactionViewProperties.DECLINE>");
    }

    /**
     * False is passed as the persistence default for "showOfflineCode", and a set Boolean, true or
     * false, bypasses the store entirely.
     */
    public Boolean getEnableOfflineCode() {
        return readBoolean(enableOfflineCode, "showOfflineCode", false);
    }

    /**
     * A stored code is only found if it was written under exactly this key string.
     */
    public String getOfflineCode() {
        return readStringOrFallback(offlineCode, "qr_offilne_code_guid", null,
                "<QRCodeTransactionViewProperties.OFFLINE_CODE>");
    }

    /**
     * The server-response texts go through readStringOrDefault, so the placeholder is only the
     * persistence default. If persistence yields null, the getter returns null rather than a
     * placeholder.
     */
    public String getServerResponseCode1001() {
        return readStringOrDefault(serverResponseCode1001, "QR_SERVER_RESPONSE_CODE_1001",
                "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>");
    }

    public String getServerResponseCode1002() {
        return readStringOrDefault(serverResponseCode1002, "QR_SERVER_RESPONSE_CODE_1002",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1002>");
    }

    public String getServerResponseCode1012() {
        return readStringOrDefault(serverResponseCode1012, "QR_SERVER_RESPONSE_CODE_1012",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1012>");
    }

    public String getServerResponseCode1020() {
        return readStringOrDefault(serverResponseCode1020, "QR_SERVER_RESPONSE_CODE_1020",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1020>");
    }

    public String getServerResponseCode1021() {
        return readStringOrDefault(serverResponseCode1021, "QR_SERVER_RESPONSE_CODE_1021",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1021>");
    }

    public String getServerResponseCode1022() {
        return readStringOrDefault(serverResponseCode1022,
                "QR_SERVER_RESPONSE_CODE_1022", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_1022>");
    }

    public String getServerResponseCode96() {
        return readStringOrDefault(serverResponseCode96, "QR_SERVER_RESPONSE_CODE_96",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
    }

    public String getServerResponseCode98() {
        return readStringOrDefault(serverResponseCode98, "QR_SERVER_RESPONSE_CODE_98",
                "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
    }

    public String getServerResponseCode99() {
        return readStringOrDefault(serverResponseCode99,
                "QR_SERVER_RESPONSE_CODE_99", "<QRCodeTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
    }

    /**
     * Only this instance's field changes. A non-null value here takes precedence over anything
     * stored under the matching key.
     */
    public void setConfirm(String value) {
        confirmText = value;
    }

    public void setDecline(String value) {
        declineText = value;
    }

    /**
     * Null returns the flag to the stored-or-false lookup.
     */
    public void setEnableOfflineCode(Boolean enableOfflineCode) {
        this.enableOfflineCode = enableOfflineCode;
    }

    public void setOfflineCode(String value) {
        offlineCode = value;
    }

    /**
     * Each server-response-code setter works alike: the value overrides the stored text for this
     * instance only.
     */
    public void setServerResponseCode1001(String serverResponseCode1001) {
        this.serverResponseCode1001 = serverResponseCode1001;
    }

    public void setServerResponseCode1002(String serverResponseCode1002) {
        this.serverResponseCode1002 = serverResponseCode1002;
    }

    public void setServerResponseCode1012(String value) {
        serverResponseCode1012 = value;
    }

    public void setServerResponseCode1020(String value) {
        serverResponseCode1020 = value;
    }

    public void setServerResponseCode1021(String serverResponseCode1021) {
        this.serverResponseCode1021 = serverResponseCode1021;
    }

    public void setServerResponseCode1022(String serverResponseCode1022) {
        this.serverResponseCode1022 = serverResponseCode1022;
    }

    public void setServerResponseCode96(String serverResponseCode96) {
        this.serverResponseCode96 = serverResponseCode96;
    }

    public void setServerResponseCode98(String serverResponseCode98) {
        this.serverResponseCode98 = serverResponseCode98;
    }

    public void setServerResponseCode99(String serverResponseCode99) {
        this.serverResponseCode99 = serverResponseCode99;
    }
}
