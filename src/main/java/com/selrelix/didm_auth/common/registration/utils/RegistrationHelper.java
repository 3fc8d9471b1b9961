/*
 * Builds registration data on the device. It takes the names of the Google-type accounts from
 * AccountManager and keeps the part before "@" of the first one as a username. It also writes a
 * client RSA public key into a SecurityDefinition as decimal strings.
 */
package com.selrelix.didm_auth.common.registration.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.registration.payload.request.ClientSecurityDefinition;
import com.selrelix.didm_auth.common.registration.payload.request.RsaPublicKeyEntity;
import com.selrelix.didm_auth.common.registration.payload.request.SecurityDefinition;

import java.security.spec.RSAPublicKeySpec;
import java.util.LinkedList;
import java.util.List;

public class RegistrationHelper {
    public String getAccountUsername(Context context) {
        String username = null;
        // Any exception while reading accounts or extracting the name is logged, and the method
        // returns null.
        try {
            AccountManager manager = AccountManager.get(context);
            Account[] list = manager.getAccountsByType("com.google");
            List<String> possibleEmails = new LinkedList<>();

            for (Account account : list) {
                possibleEmails.add(account.name);
            }
            username = extractUsername(possibleEmails);
        } catch (Exception e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "getUsername", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return username;
    }

    String extractUsername(List<String> adminEmails) {
        // Returns null for an empty list or a null first entry; only the first address is used.
        if (!adminEmails.isEmpty() && adminEmails.get(0) != null) {
            String firstEmail = adminEmails.get(0);
            String[] parts = firstEmail.split("@");
            if (parts.length > 0 && parts[0] != null) {
                return parts[0];
            }
        }
        return null;
    }

    public void setClientRsaKey(RSAPublicKeySpec key, SecurityDefinition securityDefinition) {
        // Replaces any existing client definition with a new one rather than updating it.
        securityDefinition.clientSecurityDefinition = new ClientSecurityDefinition();
        securityDefinition.clientSecurityDefinition.rsaPublicKeyEntity = new RsaPublicKeyEntity();
        securityDefinition.clientSecurityDefinition.rsaPublicKeyEntity.modulus = key.getModulus().toString();
        // Decimal toString output matches what storeKeyFromResponse parses back with new
        // BigInteger.
        securityDefinition.clientSecurityDefinition.rsaPublicKeyEntity.exponent = key.getPublicExponent().toString();
    }
}
