package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.inbox.payload.PushRegistry;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * The inbox's server calls: a signed request for an account's transactions, and reading the
 * answer and its sealed entries.
 */
public interface InboxService {
    HttpResponse sendRequest(String url, String requestTypeCode, Account account) throws SDKException;

    boolean isSuccessful(HttpResponse response);

    <T> T getDataHttpRespose(HttpResponse response, Class<T> type);

    <T> T parseRegistry(PushRegistry registry, Class<T> type);
}
