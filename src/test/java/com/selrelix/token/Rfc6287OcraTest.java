/*
 * Checks OCRA codes against RFC 6287 vectors in two ways. One passes suite strings and hex-encoded
 * inputs straight to OCRAUtils.generateOCRA. The other builds the same suites as objects and lets
 * OCRAServiceImpl encode the counter, question, password and time itself. Where both cover the
 * same suite and inputs, the service must return the utility's digits, which ties the two
 * encodings together. The last test checks that bad inputs are reported to the error callbacks and
 * also thrown as InvalidAlgorithmParameterException.
 */
package com.selrelix.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.selrelix.token.otp.entities.OCRACryptoFunction;
import com.selrelix.token.otp.entities.OCRADataInput;
import com.selrelix.token.otp.entities.OCRAHashFunction;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfiguration;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfigurationFormat;
import com.selrelix.token.otp.entities.suite.OCRAPasswordHashFunction;
import com.selrelix.token.otp.entities.suite.OCRASuite;
import com.selrelix.token.otp.entities.suite.OCRASuiteAlgorithm;
import com.selrelix.token.otp.entities.suite.OCRASuiteDataInput;
import com.selrelix.token.otp.entities.suite.OCRATimestamp;
import com.selrelix.token.otp.entities.suite.OCRATimestampType;
import com.selrelix.token.otp.service.impl.OCRAServiceImpl;
import com.selrelix.token.otp.utils.OCRAUtils;

import org.junit.Test;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.util.Date;

/** RFC 6287 Appendix C vectors through OCRAUtils and the OCRA service. */
public class Rfc6287OcraTest {

    /**
     * Forty hex digits, so a 20-byte key for the HMAC-SHA1 suites.
     */
    static final String SEED20 = "3132333435363738393031323334353637383930";
    /**
     * 40 + 24 = 64 hex digits, a 32-byte key for the SHA256 suites.
     */
    static final String SEED32 = SEED20 + "313233343536373839303132";
    /**
     * substring keeps the first 64 hex digits of the literal, so the key is 64 + 64 = 128 hex
     * digits, or 64 bytes, for the SHA512 suites.
     */
    static final String SEED64 = SEED32 + "33343536373839303132333435363738393031323334353637383930313233343536373839303132333435363738393031323334".substring(0, 64);
    /**
     * Password hash in hex, as generateOCRA takes it; the service test passes a raw password
     * instead and must reach the same code.
     */
    static final String PIN_SHA1 = "7110eda4d09e062aa5e4a390b0a572ac0d2c0220";
    /**
     * Time step in hex minutes, passed as it stands to the T1M suites; the service test rebuilds a
     * Date from it.
     */
    static final String T_132D0B6 = "132d0b6";

    /**
     * Numeric challenges go in as the uppercase hex of their decimal value: "11111111" becomes
     * "A98AC7" and "00000000" becomes "0".
     */
    private static String qn(String decimal) {
        return new BigInteger(decimal).toString(16).toUpperCase();
    }

    /**
     * Alphanumeric challenges go in as the lowercase, unpadded hex of their bytes in the platform
     * charset: "SIG" gives "534947".
     */
    private static String qa(String text) {
        return String.format("%x", new BigInteger(1, text.getBytes()));
    }

    @Test
    public void numericChallengeSuites() {
        String[] q1 = {"00000000", "11111111", "99999999"};
        String[] c1 = {"237653", "243178", "294470"};
        for (int i = 0; i < q1.length; i++) {
            // Positional arguments as these calls use them: suite, hex key, counter, question,
            // password hash, an argument left empty throughout, then timestamp; an empty string
            // skips that input.
            assertEquals(c1[i], OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA1-6:QN08", SEED20, "", qn(q1[i]), "", "", ""));
        }
        String[] c2 = {"65347737", "86775851", "08522129"};
        long[] counters = {0, 1, 9};
        // The counter goes in as hex (0 gives "0", 9 gives "9"), with the same question and
        // password hash each time.
        for (int i = 0; i < counters.length; i++) {
            assertEquals(c2[i], OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA256-8:C-QN08-PSHA1", SEED32,
                    Long.toHexString(counters[i]), qn("12345678"), PIN_SHA1, "", ""));
        }
        assertEquals("01501458", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA256-8:QN08-PSHA1", SEED32, "",
                qn("11111111"), PIN_SHA1, "", ""));
        // A literal "9" is the same as Long.toHexString(9).
        assertEquals("31409299", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA512-8:C-QN08", SEED64, "9",
                qn("99999999"), "", "", ""));
        // The T1M suite takes the time step in hex minutes.
        assertEquals("24218844", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA512-8:QN08-T1M", SEED64, "",
                qn("33333333"), "", "", T_132D0B6));
    }

    @Test
    public void alphanumericChallengeSuites() {
        // Mutual challenge-response (C.2) and plain signature with a time step (C.3).
        assertEquals("28247970", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA256-8:QA08", SEED32, "",
                qa("CLI22220SRV11110"), "", "", ""));
        // Same suite and key with the two halves swapped gives a different code, so the order
        // within the question matters.
        assertEquals("15510767", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA256-8:QA08", SEED32, "",
                qa("SRV11110CLI22220"), "", "", ""));
        assertEquals("53095496", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA256-8:QA08", SEED32, "",
                qa("SIG10000"), "", "", ""));
        // QA10 allows a ten-character challenge; the SHA512 suite needs the 64-byte key.
        assertEquals("77537423", OCRAUtils.generateOCRA("OCRA-1:HOTP-SHA512-8:QA10-T1M", SEED64, "",
                qa("SIG1000000"), "", "", T_132D0B6));
    }

    @Test
    public void serviceEncodesCounterPasswordAndTimeAsTheRfcDoes() throws Exception {
        // Object form of C-QN08-PSHA1; the leading true pairs with the counter 1L given below, so
        // it must reproduce c2[1].
        OCRASuiteDataInput withPin = new OCRASuiteDataInput(true,
                new OCRAChallengeConfiguration(OCRAChallengeConfigurationFormat.NUMERIC, 8),
                OCRAPasswordHashFunction.SHA1, null, null);
        // Here the question is decimal and the password raw, unlike the utility calls, so the
        // expected 86775851 requires the service to turn the question into hex and hash "1234"
        // with SHA1 into the same input as PIN_SHA1.
        OCRADataInput input = new OCRADataInput(new OCRASuite(OCRASuiteAlgorithm.OCRA_1,
                new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA256, 8), withPin), 1L, "12345678", "1234", null, null);
        assertEquals("86775851", new OCRAServiceImpl().generateToken(SEED32, input, null, null));

        OCRASuiteDataInput timed = new OCRASuiteDataInput(false,
                new OCRAChallengeConfiguration(OCRAChallengeConfigurationFormat.NUMERIC, 8), null, null,
                new OCRATimestamp(OCRATimestampType.MINUTES, 1));
        // Last millisecond of that minute step: dividing the millis by 60,000 and flooring still
        // yields the step, while rounding to the nearest minute would move to the next one.
        Date time = new Date(Long.parseLong(T_132D0B6, 16) * 60_000L + 59_999L);
        input = new OCRADataInput(new OCRASuite(OCRASuiteAlgorithm.OCRA_1,
                new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA512, 8), timed), null, "44444444", null, null, time);
        // Expected digits for question 44444444 under HOTP-SHA512-8 with a one-minute step.
        assertEquals("36209546", new OCRAServiceImpl().generateToken(SEED64, input, null, null));
    }

    @Test
    public void serviceRejectsAMissingPasswordAndAnOutOfRangeStep() {
        // Anonymous classes can only capture effectively final locals, so the reported messages
        // are written into this array's slots.
        String[] reported = new String[2];
        // A password hash function is set, but the input built below has no password, which must
        // be rejected.
        OCRASuiteDataInput withPin = new OCRASuiteDataInput(false,
                new OCRAChallengeConfiguration(OCRAChallengeConfigurationFormat.NUMERIC, 8),
                OCRAPasswordHashFunction.SHA1, null, null);
        OCRADataInput noPin = new OCRADataInput(new OCRASuite(OCRASuiteAlgorithm.OCRA_1,
                new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA1, 6), withPin), null, "12345678", null, null, null);
        // Client-argument errors go in the fourth argument; onMissingPassword stores its message
        // before the exception propagates.
        assertThrows(InvalidAlgorithmParameterException.class, () -> new OCRAServiceImpl().generateToken(SEED20, noPin, null,
                new com.selrelix.token.otp.api.OnClientArgumentsErrors() {
                    public void onInvalidChallengeLength(int length, String message) { }
                    public void onMissingPassword(String message) { reported[0] = message; }
                }));
        // A step of 60 seconds lies outside the allowed 1 to 59.
        OCRASuiteDataInput badStep = new OCRASuiteDataInput(false,
                new OCRAChallengeConfiguration(OCRAChallengeConfigurationFormat.ALPHANUMERIC, 8), null, null,
                new OCRATimestamp(OCRATimestampType.SECONDS, 60));
        OCRADataInput timed = new OCRADataInput(new OCRASuite(OCRASuiteAlgorithm.OCRA_1,
                new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA256, 8), badStep), null, "ABC", null, null, new Date());
        // Server-parameter errors go in the third argument; onInvalidTimeStampLength records the
        // range message.
        assertThrows(InvalidAlgorithmParameterException.class, () -> new OCRAServiceImpl().generateToken(SEED32, timed,
                new com.selrelix.token.otp.api.OnServerParametersErrors() {
                    public void onInvalidLengthToken(int maxLength, String message) { }
                    public void onInvalidTimeStampLength(int length, String message) { reported[1] = message; }
                }, null));
        // Both callbacks must have fired with these exact texts, not just the exceptions.
        assertEquals("If the password hash function was set, the data input MUST have a password", reported[0]);
        assertEquals("Timestamp range MUST be between [1,59] when it is given in seconds or minutes", reported[1]);
    }
}
