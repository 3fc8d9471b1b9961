package com.selrelix.token.otp.utils;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.security.GeneralSecurityException;

/**
 * Builds OCRA challenge-response values. It computes an HMAC over the suite text and its
 * hex-encoded data inputs, then truncates it to a fixed number of decimal digits.
 */
public class OCRAUtils {

    /**
     * The various pre-calculated 10-power values. Used for HOTP truncated value
     * modulo calculation
     */
    private static final long[] DIGITS_POWER = {
            1L,
            10L,
            100L,
            1000L,
            10000L,
            100000L,
            1000000L,
            10000000L,
            100000000L,
            1000000000L,
            10000000000L
    };

    /**
     * Utility class, private constructor
     */
    private OCRAUtils() {
    }

    /**
     * Inserts as many zeroes as necessary (0 or more) at the left of the given parameter string
     * so that its total length corresponds to the value of the required size
     *
     * @param s             String that can or not contain zero padding values to the left
     * @param requiredSize  int that contains the required text final length
     * @return Output String containing as many zeroes as necessary (0 or more) at the left of S so
     * that its total length corresponds to 'requiredSize'.
     */
    private static String zeroPad(String s, int requiredSize) {
            return zeroPadBuilder(s, requiredSize).toString();
    }

    /**
     * Version of the previous method that returns the padded text as a StringBuilder
     *
     * @param s             String that can or not contain zero padding values to the left
     * @param requiredSize  int that contains the required text final length
     * @return  StringBuilder with the output string
     */
    private static StringBuilder zeroPadBuilder(String s, int requiredSize) {
        // Pads on the left only and never truncates, so a string already longer than requiredSize
        // comes back unchanged. A null string throws.
        StringBuilder returnStringBuilder = new StringBuilder(s);
        while (returnStringBuilder.length() < requiredSize) {
            returnStringBuilder.insert(0, "0");
        }
        return returnStringBuilder;
    }

    /**
     * This method provides the OCRA challenge-response algorithm
     *
     * @param ocraSuite - the OCRA Suite describes OCRA's cryptographic functions and its data inputs
     *
     * @param key - the secret input key (Hex encoded)
     *
     * @param counter - the counter that changes on a per use basis.
     *
     * @param question - the challenge questions to the prover
     *
     * @param password - A Hash of the password or pin in hexadecimal
     *
     * @param sessionInformation - Static information that identifies the current session (Hex encoded)
     *
     * @param timeStamp - value of the clock at the time of computation (Hex encoded)
     *
     * @return the OCRA response of the suite given as parameter
     */
    public static String generateOCRA(String ocraSuite, String key, String counter, String question, String password,
                                      String sessionInformation, String timeStamp) {
        //suite example String is OCRA-1:HOTP-SHA256-8:QA08-PSHA1

        int codeDigits;
        int length = ocraSuite.getBytes().length;
        byte[] msg;
        // The suite needs at least three colon-separated fields. For
        // "OCRA-1:HOTP-SHA256-8:QA08-PSHA1" the crypto function is "HOTP-SHA256-8" and the data
        // input is "QA08-PSHA1".
        String cryptoFunction = ocraSuite.split(":")[1];
        String dataInput = ocraSuite.split(":")[2];

        // HMAC computing algorithm
        String hmacSHAAlgorithm = "";


        hmacSHAAlgorithm = hmacAlgorithmFor(hmacSHAAlgorithm, cryptoFunction);

        // The digit count is whatever follows the last '-', e.g. 8 for "HOTP-SHA256-8".
        codeDigits = Integer.decode(cryptoFunction.substring(cryptoFunction.lastIndexOf('-') + 1));

        int counterLength = 0;
        int questionLength = 0;
        int pinLength = 0;
        int s064Length = 0;
        int timeLength = 0;
        // Counter and question are resolved first. Every length below is in bytes, half the hex
        // length its input is padded to.
        OcraParams initialOcraParams = new OcraParams(counter, question, counterLength, questionLength, dataInput).applySuite();
        counter = initialOcraParams.getCounter();
        question = initialOcraParams.getQuestion();
        counterLength = initialOcraParams.getCounterLength();
        questionLength = initialOcraParams.getQuestionLength();

        // Only inputs named in the data input are padded and included, so an unflagged input may
        // be null, while a flagged null input throws. The password hash must not exceed 40, 64 or
        // 128 hex characters, since padding never shortens it.
        if (dataInput.toLowerCase().contains("psha1")) {
            password = zeroPad(password, 40);
            pinLength = 20;
        }
        if (dataInput.toLowerCase().contains("psha256")) {
            password = zeroPad(password, 64);
            pinLength = 32;
        }
        if (dataInput.toLowerCase().contains("psha512")) {
            password = zeroPad(password, 128);
            pinLength = 64;
        }
        // The session flags overwrite one another, so when several are present the last matching
        // check sets the size.
        if (dataInput.toLowerCase().contains("s064")) {
            sessionInformation = zeroPad(sessionInformation, 128);
            s064Length = 64;
        }
        if (dataInput.toLowerCase().contains("s128")) {
            sessionInformation = zeroPad(sessionInformation, 256);
            s064Length = 128;
        }
        if (dataInput.toLowerCase().contains("s256")) {
            sessionInformation = zeroPad(sessionInformation, 512);
            s064Length = 256;
        }
        if (dataInput.toLowerCase().contains("s512")) {
            sessionInformation = zeroPad(sessionInformation, 1024);
            s064Length = 512;
        }
        // The timestamp is included when the data input starts with "t" or has a "-t" field,
        // taking 8 bytes from 16 hex characters.
        if (dataInput.toLowerCase().startsWith("t")
                || dataInput.toLowerCase().contains("-t")) {
            timeStamp = zeroPad(timeStamp, 16);
            timeLength = 8;
        }

        // Layout is the suite bytes, a 0x00 separator, then counter, question, password, session
        // and time in that fixed order. For the example suite this is 31 + 1 + 128 + 20 = 180
        // bytes, with the question at offset 32 and the password at offset 160.
        msg = allocateMessage(length, counterLength, questionLength, pinLength, s064Length, timeLength);

        byte[] byteSuite = ocraSuite.getBytes();
        // length and byteSuite both come from getBytes on the same suite, so the suite copy ends
        // exactly at the separator.
        System.arraycopy(byteSuite, 0, msg, 0, byteSuite.length);

        // Each later offset adds the lengths of every field before it, so reordering these blocks
        // shifts all following fields.
        msg[byteSuite.length] = 0x00;
        if (counterLength > 0) {
            byte[] bArray = ShaUtils.hexadecimalStringToByteArray(counter);
            System.arraycopy(bArray, 0, msg, length + 1, bArray.length);
        }
        if (questionLength > 0) {
            byte[] bArray = ShaUtils.hexadecimalStringToByteArray(question);
            System.arraycopy(bArray, 0, msg, length + 1 + counterLength, bArray.length);
        }
        if (pinLength > 0) {
            byte[] bArray = ShaUtils.hexadecimalStringToByteArray(password);
            System.arraycopy(bArray, 0, msg, length + 1 + counterLength + questionLength, bArray.length);
        }
        if (s064Length > 0) {
            byte[] bArray = ShaUtils.hexadecimalStringToByteArray(sessionInformation);
            System.arraycopy(bArray, 0, msg, length + 1 + counterLength + questionLength + pinLength, bArray.length);
        }
        if (timeLength > 0) {
            byte[] bArray = ShaUtils.hexadecimalStringToByteArray(timeStamp);
            System.arraycopy(bArray, 0, msg, length + 1 + counterLength + questionLength + pinLength + s064Length, bArray.length);
        }

        byte[] adg = computeHmac(hmacSHAAlgorithm, msg, ShaUtils.hexadecimalStringToByteArray(key));
        // The low four bits of the last HMAC byte pick the offset (0 to 15). The 31-bit value is
        // reduced modulo 10^digits and left-padded, e.g. 1234567 with 8 digits gives "01234567".
        return zeroPadBuilder(Long.toString((dynamicTruncate(adg, (adg[(adg.length-1)] & 0xf))) % DIGITS_POWER[codeDigits]), codeDigits).toString();
    }

    private static class OcraParams {
        private String counter;
        private String question;
        private int counterLength;
        private int questionLength;
        private final String suite;

        OcraParams(String counter, String question, int counterLength, int questionLength, String suite) {
            this.counter = counter;
            this.question = question;
            this.counterLength = counterLength;
            this.questionLength = questionLength;
            this.suite = suite;
        }

        /**
         * Unlike zeroPad this pads on the right, so the question's hex digits stay at the start of
         * its 128-byte slot. A longer question is not cut.
         */
        private static String padTo256(String source) {
            StringBuilder builder = new StringBuilder(source);
            while (builder.length() < 256) {
                builder.append("0");
            }
            return builder.toString();
        }

        int getQuestionLength() {
            return questionLength;
        }

        int getCounterLength() {
            return counterLength;
        }

        String getQuestion() {
            return question;
        }

        /**
         * The counter applies only when the data input starts with "c" and takes 8 bytes. The
         * question applies when it starts with "q" or has a "-q" field, and always takes 128
         * bytes.
         */
        OcraParams applySuite() {
            if (suite.toLowerCase().startsWith("c")) {
                counter = zeroPad(counter, 16);
                counterLength = 8;
            }
            if (suite.toLowerCase().startsWith("q") || suite.toLowerCase().contains("-q")) {
                question = padTo256(question);
                questionLength = 128;
            }
            return this;
        }

        String getCounter() {
            return counter;
        }
    }

    /**
     * Extracts a 31-bit value from four bytes of the HMAC result
     *
     * @param hash HMAC result
     * @param offset offset of the first byte to extract
     * @return truncated value
     */
    private static int dynamicTruncate(byte[] hash, int offset) {
        // Extract four bytes
        int binary = ((hash[offset]      & 0x7f) << 24)
                |    ((hash[offset + 1]  & 0xff) << 16)
                |    ((hash[offset + 2]  & 0xff) << 8)
                |    ((hash[offset + 3]  & 0xff));

        // Masking the first byte with 0x7f keeps the result non-negative. The hash must hold at
        // least offset + 4 bytes, which any SHA-1, SHA-256 or SHA-512 HMAC does for offsets up to
        // 15.
        return binary;

    }

    /**
     * Provides a string with a HMAC algorithm to be used according to the provided crypto function name
     *
     * @param hmacSHAAlgorithm  String that defines the HMAC algorithm to be used
     * @param cryptoFunction    String containing the name of the cryptoFunction
     * @return String containing the HMAC algorithm to be used
     */
    private static String hmacAlgorithmFor(String hmacSHAAlgorithm, String cryptoFunction) {

        // Checks run in order and a later match replaces an earlier one. If none matches, the
        // passed-in value is returned, which is an empty string when called from generateOCRA.
        hmacSHAAlgorithm = cryptoFunction.toLowerCase().contains("sha1")   ? "HmacSHA1"
                : hmacSHAAlgorithm;
        hmacSHAAlgorithm = cryptoFunction.toLowerCase().contains("sha256") ?  "HmacSHA256"
                : hmacSHAAlgorithm;
        hmacSHAAlgorithm = cryptoFunction.toLowerCase().contains("sha512") ?  "HmacSHA512"
                : hmacSHAAlgorithm;

        return hmacSHAAlgorithm;
    }

    //region Private methods to extract complexity of the OCRA algorithm

        /**
         * Allocate the needed Bytes for the OCRA Algorithm
         *
         * @param length The length (in Bytes) of the OCRA Suite
         * @param counterLength The length (in Bytes) of the counter used in the OCRA Algorithm
         * @param questionLength The length (in Bytes) of the question used in the OCRA Algorithm
         * @param passwordLength The length (in Bytes) of the password used in the OCRA Algorithm
         * @param s064Length The length (in Bytes) of the session information used in the OCRA Algorithm
         * @param timeLength The length (in Bytes) of the timestamp used in the OCRA Algorithm
         *
         * @return byte[] of the needed memory to host the OCRA algorithm
         */
        private static byte[] allocateMessage(int length, int counterLength, int questionLength, int passwordLength, int s064Length, int timeLength) {
            // The extra byte holds the 0x00 separator after the suite.
            return new byte[length +
                    counterLength +
                    questionLength +
                    passwordLength +
                    s064Length +
                    timeLength + 1];
        }

        /**
         * Method that propagates the arguments to ShaUtils to compute the HMAC
         *
         * @param hmacAlgoritm  String containing the algorithm used to compute the HMAC
         * @param msg   byte[] containing the OCRA message
         * @param key   byte[] containing the key to be used to compute the HMAC
         * @return byte[] message digest
         * @throws IllegalStateException if the digest could not be computed
         */
        private static byte[] computeHmac(String hmacAlgoritm, byte[] msg, byte[] key) {
            try {
                return ShaUtils.evaluateMAC(hmacAlgoritm, key, msg);

            } catch (GeneralSecurityException gse) {
                LogUtils.logWarningWithPriority(OCRAUtils.class.getSimpleName(),
                        "getHash", gse.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_URGENT);
                // The failure is logged and passed on to callers with its cause.
                throw new IllegalStateException(gse);
            }
        }
    //endregion

}
