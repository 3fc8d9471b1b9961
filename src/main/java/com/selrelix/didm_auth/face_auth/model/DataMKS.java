/*
 * Pairs a transaction request with raw face bytes so both travel as one value. The constructor
 * stores the references as given, and the getters return them without copying, so the byte array
 * stays shared with the caller.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.selrelix.didm_auth.firebase_service.payload.TransactionRequest;

public class DataMKS {

    private final TransactionRequest transactionRequest;
    private final byte[] faceData;

    public DataMKS(TransactionRequest transactionRequest, byte[] faceData) {
        this.transactionRequest = transactionRequest;
        this.faceData = faceData;
    }

    public byte[] getFaceData() {
        return faceData;
    }

    public TransactionRequest getTransactionRequest() {
        return transactionRequest;
    }
}
