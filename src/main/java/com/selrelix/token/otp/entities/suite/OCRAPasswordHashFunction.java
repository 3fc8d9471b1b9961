/*
 * Password hash choices; OCRAServiceImpl.hashPassword matches SHA1 and SHA256 explicitly and sends
 * SHA512 to the remaining branch.
 */
package com.selrelix.token.otp.entities.suite;

public enum OCRAPasswordHashFunction {


    SHA1 ("SHA1"),
    SHA256 ("SHA256"),
    SHA512 ("SHA512");

    private final String value;

    OCRAPasswordHashFunction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
