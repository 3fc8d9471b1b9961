/*
 * Maps server response codes, held as strings, to named outcomes with a success flag;
 * SUCCESS_TRANSACTION is the only constant marked successful. Lookup is by exact string match, and
 * an unknown code is logged and then ends in an AssertionError.
 */
package com.selrelix.didm_auth.common.transaction;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;

import java.util.Locale;

public enum TransactionResponse {
    INVALID_DATA("96", false),
    PARAMETER_MISSING("98", false),
    SERVICE_ERROR("99", false),
    TRANSACTION_NOT_AVAILABLE("1002", false),
    EXPIRED_TRANSACTION("1012", false),
    SUCCESS_TRANSACTION("1020", true),
    AUTH_FACTOR_NOT_ENABLED("1001", false),
    CLIENT_BLOCKED_BY_ADMIN("1021", false),
    CLIENT_BLOCKED_BY_SYS("1022", false);

    public static final String UNKNOWN_RESPONSE_SERVER_CODE_ERROR = "Unknown server code: %s";
    private final String value;
    private final boolean isSuccessful;

    TransactionResponse(String value, boolean isSuccessful) {
        this.value = value;
        this.isSuccessful = isSuccessful;
    }

    /**
     * Converts with String.valueOf, so 1020 maps to SUCCESS_TRANSACTION. A string code with
     * leading zeros, such as "096", matches nothing in the String overload.
     */
    public static TransactionResponse byCode(int transactionType) {
        return byCode(String.valueOf(transactionType));
    }

    public static TransactionResponse byCode(String transactionTypeCode) {
        for (TransactionResponse authenticationTransactionType : TransactionResponse.values()) {
            if (authenticationTransactionType.getValue().equals(transactionTypeCode)) {
                return authenticationTransactionType;
            }
        }
        // Reached for any unmatched code, null included, since equals(null) is false for every
        // constant.
        LogUtils.logWarningWithPriority(TransactionResponse.class.getSimpleName(), "byCode",
                String.format(Locale.ENGLISH, UNKNOWN_RESPONSE_SERVER_CODE_ERROR, transactionTypeCode),
                LogMessagePriority.NOT_IMPORTANT_AND_URGENT);
        // AssertionError is an Error, not an Exception, so a caller's catch of Exception does not
        // stop it.
        throw new AssertionError();
    }

    public String getValue() {
        return value;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
