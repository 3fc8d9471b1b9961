/*
 * Implements HttpConnection by signing outgoing payloads with an account's RSA keys and decoding
 * replies from JSON. sendRequest loads the account key pair and the server public key, and wraps
 * the payload in a SignedRequestBody built with the account database and both keys. It serializes
 * that with Gson and posts it through the HttpClient with JSON headers. getDataHttpRespose handles
 * the reply side, turning the UTF-8 body into the requested type.
 */
package com.selrelix.didm_auth.push_auth.connection;

import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;

import unnamed.AccountDatabase;
import unnamed.ErrorMessages;
import unnamed.HttpResponse;
import unnamed.SignedRequestBody;

public class SignedHttpConnection implements HttpConnection {

    protected final AccountDatabase clientInfo;
    protected final AccountKeyStore2 accountUseCase;
    protected final  HttpClient connection;

    public SignedHttpConnection(final AccountKeyStore2 accountUseCase,
                                final AccountDatabase clientInfo,
                                final HttpClient connection){
        this.clientInfo = clientInfo;
        this.accountUseCase = accountUseCase;
        this.connection = connection;

    }

    /**
     * Decodes the body as UTF-8 and hands it to Gson. Any exception, including one from a null
     * response or malformed JSON, is logged and turned into a null result, so callers must check
     * for null.
     */
    @Override
    public <T> T getDataHttpRespose(final HttpResponse response, final Class<T> callClass) {
        try {
            return GsonUtil.fromJson(EncodingUtils.decodeUtf8(response.getBody()), callClass);
        }catch (Exception e){
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(),
                    "Exception getDataHttpRespose", e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return null;
    }

    @Override
    public HttpResponse sendRequest(String url, final Object objectSend, String accountId)
            throws SDKException {

        // Each key is cast to its RSA interface, so a key of another algorithm fails with
        // ClassCastException before any request is built.
        final RSAPublicKey serverPublicKey = (RSAPublicKey) this.accountUseCase.getServerPublicKey(accountId);
        final RSAPrivateKey privateKey = (RSAPrivateKey) accountUseCase.getPrivateKey(accountId);
        final RSAPublicKey publicKey = (RSAPublicKey) this.accountUseCase.getPublicKey(accountId);

        // Signing needs both the server public key and the account private key. If either is
        // absent the method logs a warning and returns null, which the response handlers in this
        // package report as SERVICE_ERROR.
        if(serverPublicKey != null && privateKey != null){
            final AccountPairKey accountPairKey = AccountKeyFactory.fromKeyPair(publicKey, privateKey);
            final AccountPairKey serverPairKey = AccountKeyFactory.fromPublicKey(serverPublicKey);
            final SignedRequestBody signedRequestBody = new SignedRequestBody(this.clientInfo,serverPairKey, accountPairKey);
            // The signed envelope, not the raw objectSend, becomes the JSON request body.
            final String body = GsonUtil.toJson(signedRequestBody.build(objectSend,false));

            final HashMap<String, String> headers = new HashMap<>();
            // Accept asks for the vendor-specific v9 media type; Content-Type marks the body as
            // JSON.
            headers.put("Accept", "application/vnd.detectid.v9");
            headers.put("Content-Type", "application/json");
            return connection.sendRequest(url, body, headers);

        }else {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), ErrorMessages.MISSING_KEYS_TITLE, ErrorMessages.MISSING_KEYS_DETAIL,
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

}
