package com.selrelix.selrelix_sdk.encryptor.handler;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * Interface for managing results.
 * onSuccess: Called if no exception is thrown by the executed task.
 * onFailure: Called with the specific exception if any is thrown by the executed task.
 */

public interface ResultHandler {

    void onSuccess();

    /**
     * Only SDKException and its subclasses can reach this callback.
     */
    void onFailure(SDKException e);
}
