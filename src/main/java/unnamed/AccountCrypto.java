/*
 * Converts an Account to and from JSON text, using nine of Account's tag constants as keys.
 * serializeAccount and deserializeAccount are the matching pair, decode is just
 * deserializeAccount, and encode stops at the JSONObject.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account as JSON text under Account's tag names (the form the legacy store encrypts, and the
 * form push payloads carry).
 */
public final class AccountCrypto {
    private AccountCrypto() {
    }

    public static JSONObject encode(Account account) throws JSONException {
        JSONObject json = new JSONObject();
        // In org.json a null value removes the key instead of storing it, so an account with no
        // username has no such key in the output.
        json.put(Account.USER_NAME_TAG, account.getUsername());
        json.put(Account.ORGANIZATION_NAME_TAG, account.getOrganizationName());
        json.put(Account.REGISTRATION_DATE_TAG, account.getRegistrationDate());
        json.put(Account.REGISTRATION_METHOD_TAG, account.getRegistrationMethod());
        json.put(Account.ACTIVE_PUSH_AUTH_TAG, account.isActivePushAuth());
        json.put(Account.ACTIVE_QR_AUTH_TAG, account.isActiveQRAuth());
        json.put(Account.ACTIVE_PUSH_ALERT_TAG, account.isActivePushAlert());
        json.put(Account.ACTIVE_OTP_AUTH_TAG, account.isActiveOTPAuth());
        json.put(Account.ACTIVE_FACE_AUTH_TAG, account.isActiveFaceAuth());
        return json;
    }

    public static String serializeAccount(Account account) {
        try {
            return encode(account).toString();
        } catch (JSONException e) {
            // The exception is rethrown unchecked, so callers of serializeAccount need no
            // JSONException handling.
            throw new IllegalStateException(e);
        }
    }

    public static Account decode(String encoded) {
        return deserializeAccount(encoded);
    }

    public static Account deserializeAccount(String serialized) {
        try {
            JSONObject json = new JSONObject(serialized);
            Account account = new Account();
            // The null fallback keeps a missing name null instead of turning it into an empty
            // string, so a null name survives a round trip.
            account.setUsername(json.optString(Account.USER_NAME_TAG, null));
            account.setOrganizationName(json.optString(Account.ORGANIZATION_NAME_TAG, null));
            // Missing numbers read as 0 and missing flags read as false. For "{}" the result has
            // null names, date 0, method 0 and every flag off.
            account.setRegistrationDate(json.optLong(Account.REGISTRATION_DATE_TAG));
            account.setRegistrationMethod(json.optInt(Account.REGISTRATION_METHOD_TAG));
            account.setActivePushAuth(json.optBoolean(Account.ACTIVE_PUSH_AUTH_TAG));
            account.setActiveQRAuth(json.optBoolean(Account.ACTIVE_QR_AUTH_TAG));
            account.setActivePushAlert(json.optBoolean(Account.ACTIVE_PUSH_ALERT_TAG));
            account.setActiveOTPAuth(json.optBoolean(Account.ACTIVE_OTP_AUTH_TAG));
            account.setActiveFaceAuth(json.optBoolean(Account.ACTIVE_FACE_AUTH_TAG));
            return account;
        } catch (JSONException e) {
            // Text that is not a JSON object yields null rather than an exception, so callers must
            // check the result.
            return null;
        }
    }
}
