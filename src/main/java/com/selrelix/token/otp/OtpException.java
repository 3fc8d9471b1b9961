/*
 * Unchecked exception whose message always starts with "OtpException: ".
 */
package com.selrelix.token.otp;

public class OtpException extends RuntimeException {

    public OtpException(String message) {
        super("OtpException: " + message);
    }
}
