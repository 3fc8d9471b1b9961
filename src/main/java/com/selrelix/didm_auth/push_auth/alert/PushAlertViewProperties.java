/*
 * Public getter and setter facade over the PersistedPropertiesBase fields. Approve text and icon
 * resource resolve in order: the value set on this instance, then the value stored under their
 * key, then the default. The deprecated server response code getters return only what their
 * setters stored, or null. Setters change this instance only and write nothing to persistence.
 */
package com.selrelix.didm_auth.push_auth.alert;

import android.content.Context;

public class PushAlertViewProperties extends PersistedPropertiesBase {

    public PushAlertViewProperties(Context context) {
        super(context);
    }

    public String getApprove() {
        return resolveString(APPROVE, "push_alert_approve_button_text", "<PushAlertViewProperties.APPROVE>");
    }

    public Integer getNotificationIconResource() {
        // With no override and nothing stored, the icon resource resolves to 0.
        return resolveInteger(NOTIFICATION_ICON_RESOURCE, "icon_push_alert_notification",
                0);
    }

    @Deprecated
    public String getServerResponseCode98() {
        return SERVER_RESPONSE_CODE_98;
    }

    @Deprecated
    public String getServerResponseCode99() {
        return SERVER_RESPONSE_CODE_99;
    }

    @Deprecated
    public String getServerResponseCode1020() {
        return SERVER_RESPONSE_CODE_1020;
    }

    @Deprecated
    public String getServerResponseCode96() {
        return SERVER_RESPONSE_CODE_96;
    }

    public void setApprove(String approve) {
        APPROVE = approve;
    }

    public void setNotificationIconResource(Integer resourceICon) {
        NOTIFICATION_ICON_RESOURCE = resourceICon;
    }

    @Deprecated
    public void setServerResponseCode98(String code) {
        SERVER_RESPONSE_CODE_98 = code;
    }

    @Deprecated
    public void setServerResponseCode99(String code) {
        SERVER_RESPONSE_CODE_99 = code;
    }

    @Deprecated
    public void setServerResponseCode1020(String code) {
        SERVER_RESPONSE_CODE_1020 = code;
    }

    @Deprecated
    public void setServerResponseCode96(String code) {
        SERVER_RESPONSE_CODE_96 = code;
    }
}
