/*
 * Builds suite and data-input objects for two fixed challenge-response token setups. It passes
 * them, with the key and both error callbacks, to a new OCRAServiceImpl for generation. The
 * alphanumeric path uses a timestamp and a caller-chosen digit count. The numeric path uses a
 * counter, a password and 8 digits. parseTimestampType maps the caller's text to the timestamp
 * unit.
 */
package com.selrelix.token.otp.controller;

import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;
import com.selrelix.token.otp.entities.OCRACryptoFunction;
import com.selrelix.token.otp.entities.OCRADataInput;
import com.selrelix.token.otp.entities.OCRAHashFunction;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfiguration;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfigurationFormat;
import com.selrelix.token.otp.entities.suite.OCRASuite;
import com.selrelix.token.otp.entities.suite.OCRASuiteAlgorithm;
import com.selrelix.token.otp.entities.suite.OCRASuiteDataInput;
import com.selrelix.token.otp.entities.suite.OCRATimestamp;
import com.selrelix.token.otp.entities.suite.OCRATimestampType;
import com.selrelix.token.otp.service.impl.OCRAServiceImpl;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class OcraController {

    private static final String SECONDS = "SECONDS";
    private static final String MINUTES = "MINUTES";
    private static final String HOURS = "HOURS";

    /**
     * Matches case-sensitively against SECONDS, MINUTES and HOURS only; any other text throws
     * IllegalArgumentException, and a null string throws NullPointerException from the switch.
     */
    private OCRATimestampType parseTimestampType(String timeStampType) {
        switch (timeStampType) {
            case SECONDS:
                return OCRATimestampType.SECONDS;
            case MINUTES:
                return OCRATimestampType.MINUTES;
            case HOURS:
                return OCRATimestampType.HOURS;
            default:
                throw new IllegalArgumentException("Invalid timeStampType");
        }
    }

    /**
     * The question, timestamp, timestamp unit and step, digit count and key come from the caller;
     * the challenge format, hash function and algorithm are fixed here.
     */
    public String generateOtpTokenFromAlphaNumericChallengeQuestion(String question, Date timeStamp, String timeStampType,
                                                                    int timeStampValue, int digits, String key,
                                                                    OnServerParametersErrors onServerParametersErrors,
                                                                    OnClientArgumentsErrors onClientArgumentsErrors)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException {

        OCRAChallengeConfigurationFormat challengeFormat = OCRAChallengeConfigurationFormat.ALPHANUMERIC;

        // The challenge configuration is fixed at ALPHANUMERIC with 8, whatever the question
        // passed in.
        OCRAChallengeConfiguration challengeConfiguration = new OCRAChallengeConfiguration(challengeFormat, 8);
        OCRATimestampType timestampType = parseTimestampType(timeStampType);
        OCRATimestamp timestamp = new OCRATimestamp(timestampType, timeStampValue);

        // Passes false and two nulls alongside the challenge and timestamp settings; the numeric
        // path below instead sets useCounter to true through a setter.
        OCRASuiteDataInput ocraSuiteDataInput = new OCRASuiteDataInput(false, challengeConfiguration, null, null, timestamp);
        // HOTP_SHA256 with the caller's digit count.
        OCRACryptoFunction ocraCryptoFunction = new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA256, digits);
        OCRASuite ocraSuite = new OCRASuite(OCRASuiteAlgorithm.OCRA_1, ocraCryptoFunction, ocraSuiteDataInput);

        OCRADataInput ocraDataInput = new OCRADataInput();
        ocraDataInput.setOcraSuite(ocraSuite);
        ocraDataInput.setQuestion(question);
        ocraDataInput.setTimeStamp(timeStamp);

        // A new service is created on each call, so this class keeps no state between calls.
        OCRAServiceImpl service = new OCRAServiceImpl();
        return service.generateToken(key, ocraDataInput, onServerParametersErrors, onClientArgumentsErrors);
    }

    /**
     * Only the key, the question and the two callbacks come from the caller; the hash, digit
     * count, challenge settings, password and counter are all fixed.
     */
    public String generateOtpTokenFromNumericChallengeQuestion(String key, String question,
                                                                    OnServerParametersErrors onServerParametersErrors,
                                                                    OnClientArgumentsErrors onClientArgumentsErrors)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException {

        OCRACryptoFunction ocraCryptoFunction = new OCRACryptoFunction(OCRAHashFunction.HOTP_SHA256, 8);

        // Built through setters rather than the constructor; only the counter flag and challenge
        // configuration are set.
        OCRASuiteDataInput ocraSuiteDataInput = new OCRASuiteDataInput();
        ocraSuiteDataInput.setUseCounter(true);

        OCRAChallengeConfigurationFormat challengeFormat = OCRAChallengeConfigurationFormat.NUMERIC;
        ocraSuiteDataInput.setChallengeConfiguration(new OCRAChallengeConfiguration(challengeFormat, 8));


        OCRASuite ocraSuite = new OCRASuite(OCRASuiteAlgorithm.OCRA_1, ocraCryptoFunction, ocraSuiteDataInput);

        OCRADataInput ocraDataInput = new OCRADataInput();
        ocraDataInput.setOcraSuite(ocraSuite);
        ocraDataInput.setQuestion(question);
        // The password "1234" and counter 1 are the same on every call.
        ocraDataInput.setPassword("1234");
        ocraDataInput.setCounter(1L);
        OCRAServiceImpl service = new OCRAServiceImpl();
        return service.generateToken(key, ocraDataInput, onServerParametersErrors, onClientArgumentsErrors);
    }
}
