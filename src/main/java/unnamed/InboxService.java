package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.inbox.payload.PushRegistry;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * The inbox's server calls: one signed page request per account and type, and the opening of each
 * returned registry with that account's keys.
 */
public interface InboxService {
    HttpResponse sendRequest(String url, String typeCode, Account account) throws SDKException;

    boolean isSuccessful(HttpResponse response);

    <T> T getDataHttpRespose(HttpResponse response, Class<T> callClass);

    <T> T parseRegistry(PushRegistry registry, Class<T> callClass);
}
