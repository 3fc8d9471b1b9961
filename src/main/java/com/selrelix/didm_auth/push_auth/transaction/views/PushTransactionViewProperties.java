/*
 * Exposes the push transaction texts, icon resources and quick-action flag as public getters and
 * setters over the fields kept in PushTransactionViewPropertiesBase. Each getter returns its field
 * when it holds a value, and otherwise reads the value stored under a fixed key, falling back to a
 * literal default. Each setter writes the field directly, so later getter calls return the set
 * value instead of the stored one.
 */
package com.selrelix.didm_auth.push_auth.transaction.views;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

public class PushTransactionViewProperties extends PushTransactionViewPropertiesBase {

    /**
     * The base constructor resolves every field from persistence, so the getters return those
     * values as read at construction until a setter changes them; the factory rejects null
     * arguments before this runs.
     */
    public PushTransactionViewProperties (Context context, Persistence persistence) {

        super (context, persistence);
    }

    /**
     * Unlike the other server response codes, code 96 falls back to the text "96" itself when
     * nothing is stored under its key. Setting the field to null makes this getter read
     * persistence again on each call.
     */
    public String getServerResponseCode96 () { return resolveString (serverResponseCode96, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_96", "96"); }
    public String getServerResponseCode98 () { return resolveString (serverResponseCode98, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_98>"); }
    public String getServerResponseCode1001 () { return resolveString (serverResponseCode1001, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>"); }
    public String getServerResponseCode1002 () { return resolveString (serverResponseCode1002, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1002>"); }
    public String getServerResponseCode1012 () { return resolveString (serverResponseCode1012, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1012>"); }
    public String getServerResponseCode1020 () { return resolveString (serverResponseCode1020, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1020>"); }
    public String getServerResponseCode1021 () { return resolveString (serverResponseCode1021, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1021>"); }
    public String getServerResponseCode1022 () { return resolveString (serverResponseCode1022, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1022>"); }
    public String getServerResponseCode99 () { return resolveString (serverResponseCode99, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_99>"); }

    /**
     * Boolean.TRUE is the default, so quick actions stay on unless
     * enable_push_compat_button_action is stored as false or the setter stores false.
     */
    public Boolean getEnableNotificationQuickActions() { return resolveBoolean (super.enableNotificationQuickActions, "enable_push_compat_button_action", Boolean.TRUE); }

    public String getConfirm () { return resolveString (super.confirm, "confirm_text", "<PushTransactionViewProperties.CONFIRM>"); }
    /**
     * Returns 0 when neither the field nor push_notification_confirm_icon holds a resource; the
     * decline icon getter below behaves the same way with its own key.
     */
    public Integer getConfirmIconResource () { return resolveInteger (confirmIconResource, "push_notification_confirm_icon", 0); }
    public String getDecline () { return resolveString (super.decline, "decline_text", "<PushTransactionViewProperties.DECLINE>"); }
    public Integer getDeclineIconResource () { return resolveInteger (declineIconResource, "push_notification_decline_icon", 0); }
    /**
     * Declaring this public widens the protected base method so code outside the package can read
     * the icon. It adds no logic, and because the base constructor calls this method, any logic
     * added here would run before this subclass finishes constructing.
     */
    @Override
    public Integer getNotificationIconResource () { return super.getNotificationIconResource(); }

    public void setServerResponseCode96 (String serverResponseCode96) { this.serverResponseCode96 = serverResponseCode96; }
    public void setServerResponseCode98 (String serverResponseCode98) { this.serverResponseCode98 = serverResponseCode98; }
    public void setServerResponseCode1001 (String serverResponseCode1001) { this.serverResponseCode1001 = serverResponseCode1001; }
    public void setServerResponseCode1002 (String serverResponseCode1002) { this.serverResponseCode1002 = serverResponseCode1002; }
    public void setServerResponseCode1012 (String serverResponseCode1012) { this.serverResponseCode1012 = serverResponseCode1012; }
    public void setServerResponseCode1020 (String serverResponseCode1020) { this.serverResponseCode1020 = serverResponseCode1020; }
    public void setServerResponseCode1021 (String serverResponseCode1021) { this.serverResponseCode1021 = serverResponseCode1021; }
    public void setServerResponseCode1022 (String serverResponseCode1022) { this.serverResponseCode1022 = serverResponseCode1022; }
    public void setServerResponseCode99 (String serverResponseCode99) { this.serverResponseCode99 = serverResponseCode99; }

    public void setEnableNotificationQuickActions(Boolean enableNotificationQuickActions) { super.enableNotificationQuickActions = enableNotificationQuickActions; }

    public void setConfirm (String confirm) { super.confirm = confirm; }
    public void setConfirmIconResource (Integer confirmIconResource) { super.confirmIconResource = confirmIconResource; }
    public void setDecline (String decline) { super.decline = decline; }
    public void setDeclineIconResource (Integer declineIconResource) { super.declineIconResource = declineIconResource; }
    /**
     * Setting null here makes the next getNotificationIconResource call repeat the persistence and
     * application-icon lookup.
     */
    public void setNotificationIconResource (Integer notificationIconResource) { super.notificationIconResource = notificationIconResource; }
}
