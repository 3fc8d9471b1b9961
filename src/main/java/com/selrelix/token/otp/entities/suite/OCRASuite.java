/*
 * Immutable bundle of algorithm, crypto function and data input. Its toReference joins the three
 * renderings with colons, so OCRA_1 with HOTP_SHA1 truncated to 6 and a data input rendering as D
 * gives "OCRA-1:HOTP-SHA1-6:D". That string is passed to the OCRA generator together with the
 * encoded inputs.
 */
package com.selrelix.token.otp.entities.suite;

import com.selrelix.token.otp.entities.OCRACryptoFunction;

public class OCRASuite {

    private final OCRASuiteAlgorithm algorithm;
    private final OCRACryptoFunction cryptoFunction;
    private final OCRASuiteDataInput dataInput;

    public OCRASuite(OCRASuiteAlgorithm algorithm, OCRACryptoFunction cryptoFunction, OCRASuiteDataInput dataInput) {
        this.algorithm = algorithm;
        this.cryptoFunction = cryptoFunction;
        this.dataInput = dataInput;
    }

    public OCRASuiteAlgorithm getAlgorithm() {
        return algorithm;
    }

    public OCRACryptoFunction getCryptoFunction() {
        return cryptoFunction;
    }

    public OCRASuiteDataInput getDataInput() {
        return dataInput;
    }

    /**
     * generateToken calls this only after validateSuite has rejected a null algorithm, crypto
     * function or data input, so none of these dereferences fails on that path.
     */
    public String toReference() {
        return algorithm.getValue() + ":" + cryptoFunction.toReference() + ":" + dataInput.toReference();
    }

}
