package com.selrelix.didm_auth.push_auth.compatibility;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;

import unnamed.ConfigurationException;

/**
 * This interface will allow to publish any {@code TransactionInfo} instances, resulting from an incoming {@link BusinessRequest}.
 */
public interface BusinessRequestProcessor {

    /**
     * Determine if the requested {@link BusinessRequest} can be processed or not by this <code>BusinessRequestProcessor</code>
     * instance.
     *
     * @param request A not <code>null</code> instance of {@link BusinessRequest}.
     * @return <code>true</code> if the given <code>request</code> can be processed and <code>false</code> in any other case.
     * @throws SDKException If something wrong
     */
    boolean canProcess(BusinessRequest request) throws SDKException;

    /**
     * Registers the given <code>TransactionListener</code> instance in the receiver and returns a reference to the receiver.
     *
     * @param transactionListener The <code>TransactionListener</code> to be registered.
     * @return A reference to the receiver.
     */
    BusinessRequestProcessor setListener(TransactionListener transactionListener);

    /**
     * Decrypt and transform the given <code>request</code> and publish a new {@code TransactionInfo} instance to the
     * registered {@link TransactionListener}.
     *
     * @param request A not <code>null</code> instance of {@link BusinessRequest}.
     * @throws SDKException If something wrong
     * @throws ConfigurationException If something wrong
     */
    void process(BusinessRequest request) throws SDKException, ConfigurationException;
}
