/*
 * Constant log message strings named after registration failure points; the private constructor
 * keeps the class from being instantiated.
 */
package com.selrelix.didm_auth.common.registration.utils;

public class RegistrationLogMessages {

    public static final String requestBodyError = "getRequestBody";
    public static final String symmetricKeyError = "Symmetric Key Generation error";
    public static final String responseCodeError = "getResponseCode Exception:";
    public static final String interruptedRegisterError = "InterruptedException registerDevice:";
    public static final String registerDeviceError = "Exception registerDevice";
    public static final String executionRegisterError = "ExecutionException registerDevice";
    public static final String ioRegisterError = "IOException registerDevice";

    private RegistrationLogMessages() {
    }
}
