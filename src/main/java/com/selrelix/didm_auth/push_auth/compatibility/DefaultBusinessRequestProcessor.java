package com.selrelix.didm_auth.push_auth.compatibility;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.ConfigurationError;
import unnamed.ConfigurationException;
import unnamed.SignedRequestBody;

/**
 * This class will decrypt, transform and process any {@link BusinessRequest} input, when it has been successfully transformed
 * the resulting {@link TransactionInfo} instance will be published.
 */
public class DefaultBusinessRequestProcessor implements BusinessRequestProcessor {

    public static final String BUSINESS_MESSAGE_KEY = "businessMessage";
    public static final String ACCOUNT_KEY = "account";

    public static final String LOG_TAG = "com.selrelix.didm_auth.push_auth.compatibility.YSeBOy";

    private final Context context;
    private final AccountComponent accountService;
    private final RegistrationService registrationSource;
    private final AccountDatabase decryptorFactory;

    /**
     * Must be set through setListener before process, which throws otherwise.
     */
    private TransactionListener transactionListener;

    /**
     * Creates a <code>DefaultBusinessRequestProcessor</code> instance using the given parameters.
     *
     * @param context The Android context used to initialize this <code>DefaultBusinessRequestProcessor</code>.
     * @param accountService A source of accounts to be processed.
     * @param registrationSource A source of information about sdk registration.
     * @param decryptorFactory Decryption utility, allows this process to read input data.
     */
    public DefaultBusinessRequestProcessor(Context context,
                                           AccountComponent accountService,
                                           RegistrationService registrationSource,
                                           AccountDatabase decryptorFactory) {
        this.context = context;
        this.accountService = accountService;
        this.registrationSource = registrationSource;
        this.decryptorFactory = decryptorFactory;
    }

    /**
     * This method decrypt an input <code>request</code> instance with one, the first, available account.
     * <p>
     * If a suitable account is available a {@link BusinessMessage} will be returned and also the {@link Account}
     * instance used to create that message.
     * <p>
     * In any other case this <code>Map</code> will be empty.
     *
     * @param request A not <code>null</code> instance of {@link BusinessRequest}.
     * @return A not <code>null</code> {@link Map}.
     * @see BusinessRequestProcessor#canProcess(BusinessRequest) if you are interested in know if a request can be processed or not.
     */
    private Map<String, Object> decryptFirstMatch(BusinessRequest request) {
        // Accounts are tried in list order. A failure for one account, such as a missing key, a
        // failed cast or a failed decryption, is logged and the next account is tried. With no
        // accounts, or no match, the map is empty.
        List<Account> accounts = accountService.getAccountDatabase().getAccounts();
        Map<String, Object> result = new HashMap<>();

        for (Account account : accounts) {
            try {
                String internalIdentifier = AccountIdentifier.getIdentifier(account);
                // All keys are looked up by the internal identifier: the primary key pair plus the
                // secondary public key.
                RSAPublicKey publicKey = (RSAPublicKey)accountService.getKeyStore().getPublicKey(internalIdentifier);
                RSAPrivateKey privateKey = (RSAPrivateKey)accountService.getKeyStore().getPrivateKey(internalIdentifier);
                AccountPairKey principalAccountKey = AccountKeyFactory.fromKeyPair(publicKey, privateKey);
                RSAPublicKey secondaryPublicKey = (RSAPublicKey)accountService.getKeyStore().getSecondaryPublicKey(internalIdentifier);
                AccountPairKey accountSecondaryKey = AccountKeyFactory.fromPublicKey(secondaryPublicKey);

                SignedRequestBody accountDecryptor = new SignedRequestBody(decryptorFactory, accountSecondaryKey, principalAccountKey);

                BusinessMessage message = accountDecryptor.decrypt(request, BusinessMessage.class);

                // A message lacking metadata or payload counts as a miss, and the loop moves on.
                if (message.getMetadata() != null && message.getPayLoad() != null) {
                    result.put(BUSINESS_MESSAGE_KEY, message);
                    result.put(ACCOUNT_KEY, account);
                    break;
                }

            } catch (Exception ex) {
                LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(),
                        "decrypt",
                        ex.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }

        return result;
    }

    @Override
    public boolean canProcess(BusinessRequest request) {

        // Runs the full decryption. process decrypts again rather than reusing this result.
        Map<String, Object> processingData = decryptFirstMatch(request);

        return processingData.containsKey(BUSINESS_MESSAGE_KEY) &&
            processingData.containsKey(ACCOUNT_KEY);
    }

    @Override
    public BusinessRequestProcessor setListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
        return this;
    }

    @Override
    public void process(BusinessRequest request) throws SDKException, ConfigurationException {

        // Checked before decryption, so no work is done without a listener.
        if (transactionListener == null) {
            throw new SDKException(ConfigurationError.NONE_HANDLER_CONFIGURED.getMessage());
        }

        Map<String, Object> processingData = decryptFirstMatch(request);
        BusinessMessage message = (BusinessMessage)processingData.get(BUSINESS_MESSAGE_KEY);

        // The classifier picks the factory, and whether gestures and channel are present picks
        // version 6 or 7.
        TransactionHandlerFactory factory = HandlerFactorySelector.selectFactory(message.getMetadata().getClassifier());
        int version = ProtocolVersionUtils.protocolVersion(message);

        TransactionInfoFactory handler = factory.createHandler(version, context, registrationSource);

        @SuppressWarnings("ConstantConditions")
        Account account = (Account)processingData.get(ACCOUNT_KEY);
        TransactionInfo transactionInfo = handler.createTransactionInfo(message, account);

        // The listener is called on the calling thread, before process returns.
        transactionListener.onTransactionInfo(transactionInfo);
    }
}
