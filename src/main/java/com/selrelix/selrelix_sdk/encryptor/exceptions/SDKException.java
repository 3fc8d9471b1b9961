/*
 * Base checked exception of the SDK that can carry an integer error code; getCode returns it,
 * toString appends it, and constructors without a code leave it at 0.
 */
package com.selrelix.selrelix_sdk.encryptor.exceptions;

/**
 * Checked exception defined as a super class of the other SDK exceptions.
 */

public class SDKException extends Exception {


    public static final String TAG_EXCEPTION_NAME = "SDKException";

    public int mIUG;

    public SDKException() {
    }


    public SDKException(String message) {
        super(message);
    }


    public SDKException(String message, int errorCode) {
        super(message);
        this.mIUG = errorCode;
    }


    public int getCode() {
        return mIUG;
    }

    @Override
    public String toString() {
        String s = getClass().getName();
        String message = getLocalizedMessage();
        // With message "bad key" and code 5, this gives the class name followed by ": bad key: 5";
        // with no message, only the class name is returned.
        return (message != null) ? s + ": " + message + ": " + this.mIUG : s;
    }

}
