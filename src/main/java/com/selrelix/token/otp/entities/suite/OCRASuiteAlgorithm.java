/*
 * The single suite algorithm constant; its "OCRA-1" value opens every suite reference.
 */
package com.selrelix.token.otp.entities.suite;

public enum  OCRASuiteAlgorithm {

    OCRA_1 ("OCRA-1");

    private final String value;

    OCRASuiteAlgorithm(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


}
