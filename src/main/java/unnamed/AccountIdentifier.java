package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;

/**
 * Storage keys of an account. The identifier is "<organization name>-<registration date>"; the
 * other keys are made from it.
 */
public final class AccountIdentifier {
    private static final String ACCOUNT_URL_SUFFIX = "-account_url";
    private static final String TOKEN_SUFFIX = "-token_account";
    private static final String MIGRATED_PREFIX = "Is-Migrated-";

    private AccountIdentifier() {
    }

    public static String build(String organizationName, long registrationDate) {
        return organizationName + "-" + registrationDate;
    }

    public static String getIdentifier(Account account) {
        return build(account.getOrganizationName(), account.getRegistrationDate());
    }

    public static String fromAccount(Account account) {
        return getIdentifier(account);
    }

    /** Where the account's container is kept in the encrypted store (read by identifier too). */
    public static String getStorageKey(Account account) {
        return getIdentifier(account);
    }

    /** The legacy store's entry for the account's (encrypted) URL. */
    public static String getEntryKey(Account account) {
        return getIdentifier(account) + ACCOUNT_URL_SUFFIX;
    }

    /** Set once the account is in the store the SDK now uses, so migration leaves it alone. */
    public static String getFlagKey(Account account) {
        return MIGRATED_PREFIX + getIdentifier(account);
    }

    /** The token's key as BaseTokensController.saveToken writes it. */
    public static String tokenKey(Account account) {
        return getIdentifier(account) + TOKEN_SUFFIX;
    }
}
