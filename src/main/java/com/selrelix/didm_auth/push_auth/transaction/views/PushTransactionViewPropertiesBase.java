/*
 * Holds the push transaction display settings and fills each one from persistence when the object
 * is built. The constructor stores the Context and Persistence first, because the icon lookup and
 * every resolve helper read them. It then resolves the notification icon, texts, icon ids,
 * quick-action flag and server response code texts. The resolve helpers return a non-null
 * candidate unchanged and otherwise read the stored value under the given key with the given
 * default, which lets the public subclass reuse them in its getters.
 */
package com.selrelix.didm_auth.push_auth.transaction.views;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;

class PushTransactionViewPropertiesBase {

    protected String serverResponseCode96;
    protected String serverResponseCode98;
    protected String serverResponseCode1001;
    protected String serverResponseCode1002;
    protected String serverResponseCode1012;
    protected String serverResponseCode1020;
    protected String serverResponseCode1021;
    protected String serverResponseCode1022;
    protected String serverResponseCode99;

    protected Boolean enableNotificationQuickActions;

    protected String confirm;
    protected Integer confirmIconResource;
    protected String decline;
    protected Integer declineIconResource;
    protected Integer notificationIconResource;

    protected final Context context;
    protected final Persistence persistence;

    public PushTransactionViewPropertiesBase (Context context, Persistence persistence) {

        this.context = context;
        this.persistence = persistence;

        // This is a virtual call, so a subclass override runs here before the subclass constructor
        // body executes. Because the field is still null, the method performs the full lookup and
        // caches the result.
        this.notificationIconResource = getNotificationIconResource();

        // Every field is still null at this point, so each resolve call reads persistence. For
        // example, with confirm_text stored as "Approve" the field becomes "Approve", and with
        // nothing stored it becomes the literal default.
        this.confirm = this.resolveString (this.confirm, "confirm_text", "<PushTransactionViewProperties.CONFIRM>");
        this.decline = this.resolveString (this.decline, "decline_text", "<PushTransactionViewProperties.DECLINE>");
        this.confirmIconResource = this.resolveInteger (this.confirmIconResource, "push_notification_confirm_icon", 0);
        this.declineIconResource = this.resolveInteger (this.declineIconResource, "push_notification_decline_icon", 0);

        this.enableNotificationQuickActions = this.resolveBoolean (this.enableNotificationQuickActions, "enable_push_compat_button_action", Boolean.TRUE);

        this.serverResponseCode96 = this.resolveString (this.serverResponseCode96, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_96", "96");
        this.serverResponseCode98 = this.resolveString (this.serverResponseCode98, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_98", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_98>");
        this.serverResponseCode1012 = this.resolveString (this.serverResponseCode1012, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1012", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1012>");
        this.serverResponseCode1002 = this.resolveString (this.serverResponseCode1002, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1002", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1002>");
        this.serverResponseCode1020 = this.resolveString (this.serverResponseCode1020, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1020", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1020>");
        this.serverResponseCode1001 = this.resolveString (this.serverResponseCode1001, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1001", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1001>");
        this.serverResponseCode1021 = this.resolveString (this.serverResponseCode1021, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1021", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1021>");
        this.serverResponseCode1022 = this.resolveString (this.serverResponseCode1022, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_1022", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_1022>");
        this.serverResponseCode99 = this.resolveString (this.serverResponseCode99, "PUSH_TRANSACTION_SERVER_RESPONSE_CODE_99", "<PushTransactionViewProperties.SERVER_RESPONSE_CODE_99>");
    }

    protected Integer getNotificationIconResource() {

        // The field doubles as a cache: once it holds a non-null id, neither persistence nor the
        // PackageManager is consulted again.
        if (this.notificationIconResource == null) {

            // Falls back to the application icon when no notification icon is stored
            if ((this.notificationIconResource = Integer.valueOf(this.persistence.get("icon_push_notification", 0))).intValue() == 0) {

                PackageManager packageManager = this.context.getPackageManager();

                try {

                    final String packageName = this.context.getPackageName();

                    // ApplicationInfo.icon is the application's declared icon resource and is 0
                    // when none is declared, so 0 can still be returned.
                    this.notificationIconResource = packageManager.getApplicationInfo(packageName, 0).icon;

                } catch (PackageManager.NameNotFoundException e) {

                    // If the package cannot be resolved, the platform warning drawable is used so
                    // the notification still gets an icon, and the failure is logged at low
                    // priority.
                    this.notificationIconResource = android.R.drawable.stat_sys_warning;

                    LogUtils.logWarningWithPriority(this.getClass().getSimpleName(), "NameNotFoundException", e.getMessage(), LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);
                }
            }
        }
        
        return this.notificationIconResource;
    }

    /**
     * fallback is unboxed only when candidate is null, and a null fallback then throws a
     * NullPointerException. The primitive result from persistence is boxed back into a Boolean;
     * resolveInteger below follows the same rule.
     */
    protected Boolean resolveBoolean (Boolean candidate, String key, Boolean fallback) {

        return candidate == null ? this.persistence.get(key, fallback.booleanValue()) : candidate.booleanValue();
    }

    protected Integer resolveInteger (Integer candidate, String key, Integer fallback) {

        return candidate == null ? this.persistence.get(key, fallback.intValue()) : candidate.intValue();
    }

    /**
     * Unlike the numeric helpers, this one passes a null fallback straight to persistence without
     * unboxing it.
     */
    protected String resolveString (String candidate, String key, String fallback) {

        return candidate == null ? this.persistence.get(key, fallback) : candidate;
    }
}
