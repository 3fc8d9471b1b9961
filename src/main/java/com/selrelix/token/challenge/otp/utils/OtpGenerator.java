/*
 * Computes a numeric one-time password from a colon-separated suite string, a hex key and
 * hex-encoded inputs. generateOtp reads the hash name and digit count from the second suite field
 * and the enabled inputs from the third. It pads each input to a fixed width and packs the suite
 * bytes, a 0x00 byte and the inputs into one message. SuiteOptions sets the counter and question
 * widths, and computeHmac runs the MAC through ShaUtils. truncateToInt and powersOfTen then turn
 * the MAC into the zero-padded digits.
 */
package com.selrelix.token.challenge.otp.utils;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.security.GeneralSecurityException;

public class OtpGenerator {


    /**
     * Indexed by digit count, so powersOfTen[6] is 1000000; a count above 10 throws
     * ArrayIndexOutOfBoundsException. Ten digits already covers any value from truncateToInt,
     * which stays below 2^31.
     */
    private static final long[] powersOfTen = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000, 10000000000L};

    private OtpGenerator() {
        //" Utilities class must not be instantiated"
    }

    /**
     * Prepends '0' until the string reaches compareLength characters, so "1A" with 4 gives "001A";
     * a longer string comes back unchanged. Callers pass twice the byte width because each byte is
     * two hex characters.
     */
    private static String padLeftZeros(String inputString, int compareLength) {
        StringBuilder input = new StringBuilder(inputString);
        while (input.length() < compareLength) {
            input.insert(0, "0");
        }
        return input.toString();
    }

    /**
     * Same padding as padLeftZeros, used for the final code: "4321" padded to 6 becomes "004321".
     */
    private static StringBuilder padLeftZerosBuilder(String inputString, int compareLength) {
        StringBuilder input = new StringBuilder(inputString);
        while (input.length() < compareLength) {
            input.insert(0, "0");
        }
        return input;
    }

    /**
     * Reads four bytes from offset as a big-endian int, masking the first with 0x7f so the result
     * is never negative. The offset can be up to 15, so the hash needs at least 19 bytes.
     */
    private static int truncateToInt(byte[] data, int offset) {
        return (((data[offset] & 0x7f) << 24) |
                ((data[offset + 1] & 0xff) << 16) |
                ((data[offset + 2] & 0xff) << 8) |
                (data[offset + 3] & 0xff));
    }

    /**
     * Tests the lower-cased crypto function for sha1, sha256 and sha512 in that order, so the last
     * match wins; with no match the incoming value, an empty string from generateOtp, is returned.
     */
    private static String resolveHmacAlgorithm(String hmacAlgorithm, String cryptoFunction) {
        if (cryptoFunction.toLowerCase().contains("sha1")) {
            hmacAlgorithm = "HmacSHA1";
        }
        if (cryptoFunction.toLowerCase().contains("sha256")) {
            hmacAlgorithm = "HmacSHA256";
        }
        if (cryptoFunction.toLowerCase().contains("sha512")) {
            hmacAlgorithm = "HmacSHA512";
        }
        return hmacAlgorithm;
    }

    /**
     * The suite needs at least three ':'-separated fields, otherwise indexing throws
     * ArrayIndexOutOfBoundsException. An input argument is used only when the third field enables
     * it; disabled inputs keep width zero and take no room in the message.
     */
    public static String generateOtp(String suiteString, String key,
                                     String counterString, String qString,
                                     String pwd, String sii, String ts) {

        int suiteLength = suiteString.getBytes().length;

        String hexadecimalCounter = counterString;
        String question = qString;
        String password = pwd;
        String sessionInformation = sii;
        String timeStamp = ts;

        int counterLength = 0;
        int questionLength = 0;
        int passwordLength = 0;
        int sessionLength = 0;
        int timestampLength = 0;

        String cryptoFunction = suiteString.split(":")[1];
        String dataInputString = suiteString.split(":")[2];
        String hmacAlgorithm = "";
        hmacAlgorithm = resolveHmacAlgorithm(hmacAlgorithm, cryptoFunction);

        int codeDigits = 0;
        // Takes the text after the last '-', so "HOTP-SHA1-6" gives 6; Integer.decode reads a
        // leading 0 as octal and a leading 0x as hex.
        codeDigits = Integer.decode(cryptoFunction.substring(cryptoFunction.lastIndexOf('-') + 1));
        // SuiteOptions starts from zero widths and sets the counter and question widths only when
        // the data input enables them; the padded values and widths are read back below.
        SuiteOptions options = new SuiteOptions(hexadecimalCounter, question, counterLength, questionLength, dataInputString).applySuiteOptions();
        hexadecimalCounter = options.getCounter();
        question = options.getQuestion();

        counterLength = options.getCounterLength();
        questionLength = options.getQuestionLength();

        // Password width follows the named hash: 20, 32 or 64 bytes, left-padded to 40, 64 or 128
        // hex characters.
        if (dataInputString.toLowerCase().contains("psha1")) {
            passwordLength = 20;
            password = padLeftZeros(password, passwordLength * 2);
        }
        if (dataInputString.toLowerCase().contains("psha256")) {
            passwordLength = 32;
            password = padLeftZeros(password, passwordLength * 2);
        }
        if (dataInputString.toLowerCase().contains("psha512")) {
            passwordLength = 64;
            password = padLeftZeros(password, passwordLength * 2);
        }
        if (dataInputString.toLowerCase().contains("s064")) {
            sessionLength = 64;
            sessionInformation = padLeftZeros(sessionInformation, sessionLength * 2);
        }
        if (dataInputString.toLowerCase().contains("s128")) {
            sessionLength = 128;
            sessionInformation = padLeftZeros(sessionInformation, sessionLength * 2);
        }
        if (dataInputString.toLowerCase().contains("s256")) {
            sessionLength = 256;
            sessionInformation = padLeftZeros(sessionInformation, sessionLength * 2);
        }
        if (dataInputString.toLowerCase().contains("s512")) {
            sessionLength = 512;
            sessionInformation = padLeftZeros(sessionInformation, sessionLength * 2);
        }
        // A timestamp is enabled when the data input starts with t or contains -t, and always
        // takes 8 bytes.
        if (dataInputString.toLowerCase().startsWith("t") || dataInputString.toLowerCase().contains("-t")) {
            timestampLength = 8;
            timeStamp = padLeftZeros(timeStamp, timestampLength * 2);
        }

        // The total is the sum of the enabled widths plus one byte for the 0x00 separator after
        // the suite bytes.
        byte[] msg = allocateMessage(suiteLength, counterLength, questionLength, passwordLength, sessionLength, timestampLength);

        //Copy ocraSuite and single byte 0x00 to msg
        byte[] suiteBytes = suiteString.getBytes();
        System.arraycopy(suiteBytes, 0, msg, 0, suiteBytes.length);
        msg[suiteBytes.length] = (byte) 0x00;

        //Check if counter are present
        if (counterLength > 0) {
            // Fields go in a fixed order (counter, question, password, session, timestamp), and
            // each offset adds the widths before it; the offsets assume each converted array has
            // exactly its declared width.
            byte[] compressCounter = ShaUtils.hexadecimalStringToByteArray(hexadecimalCounter);
            System.arraycopy(compressCounter, 0, msg, suiteLength + 1, compressCounter.length);
        }

        //Check if question are present
        if (questionLength > 0) {
            byte[] questionBytes;
            questionBytes = ShaUtils.hexadecimalStringToByteArray(question);
            System.arraycopy(questionBytes, 0, msg, suiteLength + 1 + counterLength, questionBytes.length);
        }

        //Check if password are present
        if (passwordLength > 0) {
            byte[] passwordBytes;
            passwordBytes = ShaUtils.hexadecimalStringToByteArray(password);
            System.arraycopy(passwordBytes, 0, msg, suiteLength + 1 + counterLength + questionLength, passwordBytes.length);
        }


        //Check if sessionInformation are present
        if (sessionLength > 0) {
            byte[] sessionInformationBytes;
            sessionInformationBytes = ShaUtils.hexadecimalStringToByteArray(sessionInformation);
            System.arraycopy(sessionInformationBytes, 0, msg, suiteLength + 1 + counterLength + questionLength + passwordLength, sessionInformationBytes.length);
        }

        //Check if timeStamp are present
        if (timestampLength > 0) {
            byte[] timeStampBytes;
            timeStampBytes = ShaUtils.hexadecimalStringToByteArray(timeStamp);
            System.arraycopy(timeStampBytes, 0, msg, suiteLength + 1 + counterLength + questionLength + passwordLength + sessionLength, timeStampBytes.length);
        }

        // computeHmac returns an empty array on failure, which becomes an IllegalStateException
        // here rather than a code.
        byte[] hash = computeHmac(hmacAlgorithm, msg, ShaUtils.hexadecimalStringToByteArray(key));
        if (hash.length == 0) {
            throw new IllegalStateException("MAC evaluation failed for algorithm '" + hmacAlgorithm + "'");
        }
        // The low four bits of the last MAC byte choose a start offset from 0 to 15.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = truncateToInt(hash, offset);
        // Keeps the last codeDigits decimal digits: 1234567890 with 6 digits gives 567890.
        long otp = binary % powersOfTen[codeDigits];
        return padLeftZerosBuilder(Long.toString(otp), codeDigits).toString();
    }

    private static byte[] allocateMessage(int suiteLength, int counterLength, int questionLength, int passwordLength,
                                          int sessionLength, int timestampLength) {
        return new byte[suiteLength + counterLength + questionLength + passwordLength + sessionLength + timestampLength + 1];
    }

    /**
     * Logs a GeneralSecurityException as a warning and returns an empty array, leaving the failure
     * decision to generateOtp.
     */
    private static byte[] computeHmac(String hmacAlgorithm, byte[] msg, byte[] keyHex) {
        byte[] hash;
        try {
            hash = ShaUtils.evaluateMAC(hmacAlgorithm, keyHex, msg);
        } catch (GeneralSecurityException gse) {
            LogUtils.logWarningWithPriority(OtpGenerator.class.getSimpleName(), "getHash", gse.getMessage(), LogMessagePriority.IMPORTANT_AND_URGENT);
            return new byte[0];
        }
        return hash;
    }


    /**
     * Holds one call's counter and question; applySuiteOptions must run before the getters return
     * padded values.
     */
    private static class SuiteOptions {
        private final String suite;
        private String counter;
        private String question;
        private int counterLength;
        private int questionLength;

        SuiteOptions(String counter, String question, int counterLength, int questionLength, String suite) {
            this.counter = counter;
            this.question = question;
            this.counterLength = counterLength;
            this.questionLength = questionLength;
            this.suite = suite;
        }

        /**
         * Unlike the other inputs, the question is padded on the right, to 256 hex characters or
         * 128 bytes.
         */
        private static String padToLength256(String question) {
            StringBuilder input = new StringBuilder(question);
            while (input.length() < 256) {
                input.append("0");
            }
            return input.toString();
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

        SuiteOptions applySuiteOptions() {
            // The counter is used only when the data input starts with c, then left-padded to 16
            // hex characters, which is 8 bytes.
            if (suite.toLowerCase().startsWith("c")) {
                counter = OtpGenerator.padLeftZeros(counter, 16);
                counterLength = 8;
            }
            if (suite.toLowerCase().startsWith("q") || suite.toLowerCase().contains("-q")) {
                question = padToLength256(question);
                questionLength = 128;
            }
            return this;
        }

        String getCounter() {
            return counter;
        }
    }
}
