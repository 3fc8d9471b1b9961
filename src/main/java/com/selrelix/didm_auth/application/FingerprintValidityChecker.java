/*
 * Sets the persisted flag fingerprint_valid to 1 when the stored push accounts contain at least
 * one readable account, or when no accounts are stored at all. checkFingerprintValid reads the
 * "push_accounts" entry from Persistence and splits it on the pipe character. It decrypts each
 * piece with the AccountDatabase and turns the plain text into an Account through parseAccount.
 * The loop stops at the first account that has an organization name; if none qualifies, the flag
 * is not written.
 */
package com.selrelix.didm_auth.application;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountDatabase;

public class FingerprintValidityChecker {
    Context context;
    Persistence persistence;
    DeviceRecognition deviceRecognition;
    private final AccountDatabase encryptor;

    public FingerprintValidityChecker(Context context,
                  Persistence persistence,
                  DeviceRecognition deviceRecognition,
                  AccountDatabase encryptor) {
        this.context = context;
        this.persistence = persistence;
        this.deviceRecognition = deviceRecognition;
        this.encryptor = encryptor;
    }


    /**
     * Returns null for null input or for text that is not a JSON object. If clientName or
     * registrationDate is missing or of the wrong type, the JSONException is logged and the
     * Account is returned filled only up to the failing key.
     */
    public Account parseAccount(String serializedAccount) {
        Account account = null;
        if (serializedAccount != null) {
            try {
                JSONObject obj = new JSONObject(serializedAccount);
                account = new Account();
                account.setOrganizationName(obj.getString("clientName"));
                account.setRegistrationDate(obj.getLong("registrationDate"));

                // Each optional field is set only when its name appears in the raw text; otherwise
                // the Account keeps whatever value it had after construction.
                if (serializedAccount.contains("username"))
                    account.setUsername(obj.getString("username"));

                if (serializedAccount.contains("activePushAuth"))
                    account.setActivePushAuth(obj.getBoolean("activePushAuth"));

                if (serializedAccount.contains("activeOTPAuth"))
                    account.setActiveOTPAuth(obj.getBoolean("activeOTPAuth"));

                if (serializedAccount.contains("activeQRAuth"))
                    account.setActiveQRAuth(obj.getBoolean("activeQRAuth"));

                if (serializedAccount.contains("activePushAlert"))
                    account.setActivePushAlert(obj.getBoolean("activePushAlert"));

            }catch (JSONException j) {
                LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "JSONException", j.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }
        return account;
    }

    public void checkFingerprintValid() {
        String accountsSerialized = persistence.get("push_accounts", null);
        if (accountsSerialized != null) {
            // The pattern escapes the pipe, because a bare | in a regex matches the empty string.
            // For "A|B" this yields two encrypted entries, A and B.
            String[] split = accountsSerialized.split("\\|");
            for (String value : split) {
                // Entries that decrypt to null are skipped without being parsed.
                String decrypt = encryptor.decrypt(value);
                if (decrypt != null) {
                    Account account = parseAccount(decrypt);
                    if (account != null && account.getOrganizationName() != null) {
                        // One write is enough, so the loop breaks after the first qualifying
                        // entry; when no entry qualifies, fingerprint_valid stays as it was.
                        persistence.put("fingerprint_valid", 1);
                        break;
                    }
                }
            }

        } else {
            // With nothing stored under push_accounts, the flag is set to 1 directly, without any
            // decryption.
            persistence.put("fingerprint_valid", 1);
        }
    }




}
