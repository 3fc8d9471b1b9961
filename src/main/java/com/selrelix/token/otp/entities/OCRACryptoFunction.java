/*
 * Pairs a hash function with a truncation length and renders them as one suite fragment: HOTP_SHA1
 * with 6 gives "HOTP-SHA1-6", which OCRASuite.toReference places between colons.
 */
package com.selrelix.token.otp.entities;

public class OCRACryptoFunction {

    private final OCRAHashFunction hashFunction;
    private final int truncationOutput;

    public OCRACryptoFunction(OCRAHashFunction hashFunction, int truncationOutput){
        this.hashFunction = hashFunction;
        this.truncationOutput = truncationOutput;
    }

    public OCRAHashFunction getHashFunction() {
        return hashFunction;
    }

    public int getTruncationOutput() {
        return truncationOutput;
    }

    public String toReference(){
        return hashFunction.getValue() + "-" + truncationOutput ;
    }
}
