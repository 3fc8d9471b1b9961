package com.selrelix.didm_auth.face_auth.model;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Represent a matching response class with the transaction info.
 *
 */
public abstract class FaceMatchingResponse {

    /** The Transaction info. */
    private TransactionInfo transactionInfo;

    /**
     * Gets the response of the service.
     *
     * @return the response
     */
    public abstract FaceResponse getResponse();

    /**
     * Gets the transaction info.
     *
     * @return the transaction info
     */
    public TransactionInfo getTransactionInfo() {
        // The transaction info does not come from the parsed JSON. The factory sets it after
        // parsing every subtype.
        return transactionInfo;
    }

    /**
     * Sets the transaction info.
     *
     * @param transactionInfo the new transaction info
     * @return the face matching response
     */
    public FaceMatchingResponse setTransactionInfo(TransactionInfo transactionInfo) {
        // Returns the base type, so a chained call loses the subclass type.
        this.transactionInfo = transactionInfo;
        return this;
    }
}
