/*
 * Holds the two objects passed in and returns them unchanged from every getter. Nothing is
 * created, checked or copied, so a null given to the constructor comes back from the matching
 * getters.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.account.usecases.AccountManager;

/**
 * The account use cases: the account list (AccountManager) and the per-account keys, URL, tokens
 * and container (AccountKeyStore2). Encrypted or legacy implementations are chosen when it is
 * built (DidmAuthServicesModule.createAccountUseCases). Callers reach the two halves under several
 * names.
 */
public class AccountComponent {
    private final AccountManager accountManager;
    private final AccountKeyStore2 keyStore;

    public AccountComponent(AccountManager accountManager, AccountKeyStore2 keyStore) {
        this.accountManager = accountManager;
        this.keyStore = keyStore;
    }

    /**
     * This and the six methods below all return the same AccountManager. getAccountDatabase
     * returns it too, not the AccountDatabase crypto interface.
     */
    public AccountManager getAccountManager() { return accountManager; }

    public AccountManager accountManager() { return accountManager; }

    public AccountManager accountUseCase() { return accountManager; }

    public AccountManager getAccountRepository() { return accountManager; }

    public AccountManager getAccountStore() { return accountManager; }

    public AccountManager getAccountDatabase() { return accountManager; }

    public AccountManager accounts() { return accountManager; }

    /**
     * This and the ten methods below all return the same AccountKeyStore2. AiHandlerImpl fetches
     * tokens through getTokenStore, which is this same object.
     */
    public AccountKeyStore2 getStore() { return keyStore; }

    public AccountKeyStore2 accountStorage() { return keyStore; }

    public AccountKeyStore2 getKeyStore() { return keyStore; }

    public AccountKeyStore2 getKeyRepository() { return keyStore; }

    public AccountKeyStore2 getKeyProvider() { return keyStore; }

    public AccountKeyStore2 getAccountKeyStore() { return keyStore; }

    public AccountKeyStore2 getTokenStore() { return keyStore; }

    public AccountKeyStore2 getTokenRepository() { return keyStore; }

    public AccountKeyStore2 getClientInfo() { return keyStore; }

    public AccountKeyStore2 containers() { return keyStore; }

    public AccountKeyStore2 getParameterSource() { return keyStore; }
}
