/*
 * Validates an OCRA request and converts each data input into the string form that
 * OCRAUtils.generateOCRA receives, together with the suite reference and the key. generateToken
 * first stores both callbacks in instance fields. It then runs validateKeyAndInput, which descends
 * through validateSuite, validateCryptoFunction, validateChallengeConfiguration and the timestamp
 * checks. Only after that does it encode the counter, question, password, session information and
 * timestamp, in that order. The validators and encoders read the stored callbacks, so those fields
 * must be set first, and every call on the same instance overwrites them.
 */
package com.selrelix.token.otp.service.impl;

import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;
import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;
import com.selrelix.token.otp.entities.OCRACryptoFunction;
import com.selrelix.token.otp.entities.OCRADataInput;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfiguration;
import com.selrelix.token.otp.entities.suite.OCRAChallengeConfigurationFormat;
import com.selrelix.token.otp.entities.suite.OCRAPasswordHashFunction;
import com.selrelix.token.otp.entities.suite.OCRASessionDataLength;
import com.selrelix.token.otp.entities.suite.OCRASuite;
import com.selrelix.token.otp.entities.suite.OCRASuiteDataInput;
import com.selrelix.token.otp.entities.suite.OCRATimestamp;
import com.selrelix.token.otp.entities.suite.OCRATimestampType;
import com.selrelix.token.otp.service.OCRAService;
import com.selrelix.token.otp.utils.OCRAUtils;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class OCRAServiceImpl implements OCRAService {

    /**
     * Used to rewrite a numeric question from decimal to hex and to print the timestamp step count
     * in hex.
     */
    private static final int BASE_16 = 16;
    private static final int BASE_10 = 10;
    /**
     * A truncation of exactly zero is accepted and skips the 4 to 10 range check.
     */
    private static final int NO_TRUNCATION_OUTPUT = 0;
    private static final int MIN_TRUNCATION_OUTPUT = 4;
    private static final int MAX_TRUNCATION_OUTPUT = 10;
    /**
     * Inclusive bounds for a time step in seconds or minutes, checked in validateTimestampValue.
     */
    private static final int MIN_TIME_VALUE_IN_SECONDS_OR_MINUTES = 1;
    private static final int MAX_TIME_VALUE_IN_SECONDS_OR_MINUTES = 59;
    /**
     * Inclusive bounds for a time step in hours.
     */
    private static final int MIN_TIME_VALUE_IN_HOURS = 1;
    private static final int MAX_TIME_VALUE_IN_HOURS = 48;
    /**
     * Inclusive bounds for the challenge upToLength; 4 and 64 pass, while 3 and 65 fail.
     */
    private static final int MAX_DATA_INPUT_UP_TO_LENGTH = 64;
    private static final int MIN_DATA_INPUT_UP_TO_LENGTH = 4;
    private static final long QUESTION_MAX_SIZE = 256L;       // Max hex characters of the question, i.e. 128 bytes
    /**
     * Assigned at the start of each generateToken call; either may be null, and each notification
     * below checks for null first.
     */
    private OnServerParametersErrors onServerParametersErrors;
    private OnClientArgumentsErrors onClientArgumentsErrors;

    /**
     * A null data input arrives here from validateSuite and is rejected before anything else. A
     * present one needs a challenge configuration with a format and an upToLength within bounds,
     * and then its timestamp is checked.
     */
    private void validateChallengeConfiguration(OCRASuiteDataInput ocraSuiteDataInput) throws InvalidAlgorithmParameterException {
        if ( ocraSuiteDataInput == null )
            throw new InvalidAlgorithmParameterException("OCRADataInput can not be null");

        OCRAChallengeConfiguration challengeConfiguration = ocraSuiteDataInput.getChallengeConfiguration();

        if ( challengeConfiguration == null || challengeConfiguration.getFormat() == null  )
            throw new InvalidAlgorithmParameterException("OCRASuite DataInput MUST have a challenge configuration and its format");

        int upToLength = challengeConfiguration.getUpToLength();
        if ( upToLength < MIN_DATA_INPUT_UP_TO_LENGTH || upToLength > MAX_DATA_INPUT_UP_TO_LENGTH  ){
            // The client callback receives the offending length before the exception is thrown.
            if (this.onClientArgumentsErrors != null)
                this.onClientArgumentsErrors.onInvalidChallengeLength(upToLength, "OCRASuite DataInput upToLength MUST be in the range of [" + MIN_DATA_INPUT_UP_TO_LENGTH + ","+ MAX_DATA_INPUT_UP_TO_LENGTH + "]");
            throw new InvalidAlgorithmParameterException("OCRASuite DataInput upToLength MUST be in the range of [" + MIN_DATA_INPUT_UP_TO_LENGTH + ","+ MAX_DATA_INPUT_UP_TO_LENGTH + "]");
        }

        // Checking the timestamp type and value
        validateTimestampType(ocraSuiteDataInput);

    }

    /**
     * Long.toHexString writes the counter in lower case with no padding, so 255 becomes "ff" and
     * -1 becomes "ffffffffffffffff". When the suite has no counter, the result is empty and any
     * supplied counter is ignored.
     */
    private String encodeCounter(Long counter, OCRASuiteDataInput ocraSuiteDataInput) throws InvalidAlgorithmParameterException {
        if ( ocraSuiteDataInput.isUseCounter() && (counter == null))
            throw new InvalidAlgorithmParameterException("If useCounter is set to true the data input MUST have a counter");

        return ocraSuiteDataInput.isUseCounter() ? Long.toHexString( counter ) : "";
    }

    /**
     * A numeric format parses the question as a base-10 integer and rewrites it in upper-case hex,
     * so "12345678" becomes "BC614E". A question with non-digits then throws NumberFormatException
     * from BigInteger. Other formats pass the String.getBytes bytes, in the platform default
     * charset, to ShaUtils.byteArrayToHexadecimalString.
     */
    private String encodeQuestion(String question, OCRAChallengeConfiguration challengeConfiguration) throws InvalidAlgorithmParameterException {
        String hexedQuestion;
        if ( challengeConfiguration.getFormat().equals(OCRAChallengeConfigurationFormat.NUMERIC) )
            hexedQuestion = new BigInteger( question, BASE_10).toString(BASE_16).toUpperCase();
        else
            hexedQuestion = ShaUtils.byteArrayToHexadecimalString(question.getBytes());

        // The limit counts hex characters, so 256 means 128 bytes: a 129-byte question gives 258
        // characters and is rejected.
        if (hexedQuestion.length() > QUESTION_MAX_SIZE) {
            String message = "The max length of the question should not be greater than " +((int) QUESTION_MAX_SIZE/2)+" bytes and it has "+(hexedQuestion.length()/2) + " bytes";
            
            // The callback gets the hex character count, while the message reports bytes, for
            // example 258 against 129.
            if (this.onClientArgumentsErrors != null)
                this.onClientArgumentsErrors.onInvalidChallengeLength(hexedQuestion.length(),message);
            throw new InvalidAlgorithmParameterException(message);
        }
        
        return hexedQuestion;
    }

    /**
     * A password is required only when the suite names a hash function. With no hash function, any
     * supplied password is dropped and an empty string is returned.
     */
    private String hashPassword (String password, OCRAPasswordHashFunction passwordHashFunction) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        if ( passwordHashFunction != null && (password == null || password.isEmpty()))
        {
            if (this.onClientArgumentsErrors != null)
                this.onClientArgumentsErrors.onMissingPassword("If the password hash function was set, the data input MUST have a password");

            throw new InvalidAlgorithmParameterException("If the password hash function was set, the data input MUST have a password");
        }
        // SHA1 and SHA256 are matched explicitly, and SHA512, the remaining constant, falls to
        // stringToSHA512.
        return passwordHashFunction != null ? (passwordHashFunction.equals(OCRAPasswordHashFunction.SHA1) ? ShaUtils.stringToSHA1(password) : ( passwordHashFunction.equals(OCRAPasswordHashFunction.SHA256) ? ShaUtils.stringToSHA256(password) : ShaUtils.stringToSHA512(password) ) ) : "";
    }

    /**
     * Unlike the question check, this method throws without notifying any callback.
     */
    private String encodeSessionInformation (String sessionInformation, OCRASessionDataLength sessionDataLength) throws InvalidAlgorithmParameterException {
        if ( sessionDataLength != null && (sessionInformation == null || sessionInformation.isEmpty()))
            throw new InvalidAlgorithmParameterException("If the sessionDataLength was is set, the data input MUST have a session information");

        if ( sessionDataLength != null ) {
            String sessionHashed = ShaUtils.byteArrayToHexadecimalString(sessionInformation.getBytes());
            // With S_064, a 64-byte session gives 128 characters and passes, while 65 bytes give
            // 130 and fail.
            int sessionLength = sessionDataLength.getNumericValue();

            if ( sessionHashed.length() > (sessionLength*2) )  // Times two -> Because SessionHashed is HEX so it needs 2 position for one number
                throw new InvalidAlgorithmParameterException("The session max length you configured was: "+ sessionLength + "Bytes but you sent a session information that has: " + (sessionHashed.length()/2) + "Bytes");
            return sessionHashed;
        }
        return "";
    }

    /**
     * Counts whole time steps: the Date's milliseconds are divided by the step length in
     * milliseconds and the quotient is written in lower-case hex. With a 30-second step,
     * 1200000000000 ms divided by 30000 gives 40000000, which is "2625a00". The Date parameter is
     * timeStamp and the suite's step is timestamp.
     */
    private String encodeTimestamp(Date timeStamp, OCRATimestamp timestamp) throws  InvalidAlgorithmParameterException{
        if ( timestamp != null && timeStamp == null)
            throw new InvalidAlgorithmParameterException("If timestamp is expected to be set because of the ocra datasuite description the element must be sent");
        String timeStampHexed="";
        if ( timestamp != null ) {
            String proportionInMillis =  "";
            // Validation caps seconds and minutes at 59, so the int products stay at or below
            // 3540000.
            if ( timestamp.getType().equals(OCRATimestampType.MINUTES))
                proportionInMillis ="" + (timestamp.getValue()* (60*1000));
            else if ( timestamp.getType().equals(OCRATimestampType.SECONDS) )
                proportionInMillis = "" + (timestamp.getValue()*1000);
            else
                proportionInMillis = "" + (timestamp.getValue()*3600000L); //Computed as long to avoid int overflow
            // BigInteger division truncates, so a partial step is dropped. A negative getTime
            // produces "0-..." which BigInteger rejects with NumberFormatException.
            timeStampHexed = new BigInteger("0"+(timeStamp.getTime())).divide( new BigInteger( proportionInMillis ) ).toString(BASE_16);
        }

        return timeStampHexed;
    }

    /**
     * Requires a crypto function with a hash function, and a truncation of 0 or within 4 to 10: 0,
     * 4, 6 and 10 pass, while 1 to 3 and 11 fail.
     */
    private void validateCryptoFunction(OCRACryptoFunction cryptoFunction) throws  InvalidAlgorithmParameterException {
        if ( cryptoFunction == null || cryptoFunction.getHashFunction() == null )
            throw new InvalidAlgorithmParameterException("The OCRASuite properties crypto function and hash function are mandatory params");

        if (cryptoFunction.getTruncationOutput() != NO_TRUNCATION_OUTPUT &&
                (cryptoFunction.getTruncationOutput() < MIN_TRUNCATION_OUTPUT || cryptoFunction.getTruncationOutput() > MAX_TRUNCATION_OUTPUT )) {
            String message = "Truncation output value should be "+NO_TRUNCATION_OUTPUT+" for no trucation or be in the range of [" + MIN_TRUNCATION_OUTPUT + "-" + MAX_TRUNCATION_OUTPUT + "] but the received value was: " + cryptoFunction.getTruncationOutput();
            // Truncation problems go to the server callback, whereas challenge length and password
            // problems go to the client callback.
            if (this.onServerParametersErrors != null)
                this.onServerParametersErrors.onInvalidLengthToken(cryptoFunction.getTruncationOutput(), message);
            throw new InvalidAlgorithmParameterException(message);
        }

    }

    /**
     * Checks run in order: the suite and its algorithm, then the crypto function, then the data
     * input. The first failure throws, so later parts go unchecked.
     */
    private void validateSuite(OCRASuite ocraSuite) throws InvalidAlgorithmParameterException {

        if ( ocraSuite == null || ocraSuite.getAlgorithm() == null )
            throw new InvalidAlgorithmParameterException("OCRASuite and its algorithm cannot be null");

        // VALIDATING CRYPTO-FUNCTION
        validateCryptoFunction(ocraSuite.getCryptoFunction());

        // VALIDATING INPUT-FUNCTION
        validateChallengeConfiguration(ocraSuite.getDataInput());

    }

    /**
     * A null timestamp means the suite has no time step and passes; a declared one needs a type
     * before its value is range-checked.
     */
    private void validateTimestampType(OCRASuiteDataInput dataInput) throws InvalidAlgorithmParameterException {

        if (dataInput.getTimestamp() != null) {
            if (dataInput.getTimestamp().getType() == null )
                throw new InvalidAlgorithmParameterException("OCRASuiteDataInput must have a timestamp type when the timestamp is declared");

            validateTimestampValue(dataInput, dataInput.getTimestamp().getValue());
        }

    }

    /**
     * Seconds and minutes allow 1 to 59. Hours, the only other type, allow 1 to 48.
     */
    private void validateTimestampValue(OCRASuiteDataInput dataInput, int timestampValue) throws InvalidAlgorithmParameterException {
        if ( dataInput.getTimestamp().getType() == OCRATimestampType.SECONDS || dataInput.getTimestamp().getType() == OCRATimestampType.MINUTES ){
            // For example, 30 seconds and 59 minutes pass, while 60 minutes and 0 seconds fail.
            if ( timestampValue < MIN_TIME_VALUE_IN_SECONDS_OR_MINUTES || timestampValue > MAX_TIME_VALUE_IN_SECONDS_OR_MINUTES ){
                if (this.onServerParametersErrors != null)
                    this.onServerParametersErrors.onInvalidTimeStampLength(timestampValue, "Timestamp range MUST be between [" + MIN_TIME_VALUE_IN_SECONDS_OR_MINUTES + "," + MAX_TIME_VALUE_IN_SECONDS_OR_MINUTES + "] when it is given in seconds or minutes");
                throw new InvalidAlgorithmParameterException("Timestamp range MUST be between [" + MIN_TIME_VALUE_IN_SECONDS_OR_MINUTES + "," + MAX_TIME_VALUE_IN_SECONDS_OR_MINUTES + "] when it is given in seconds or minutes");
            }
        } else  {
            // For example, 48 hours passes and 49 fails.
            if ( timestampValue < MIN_TIME_VALUE_IN_HOURS || timestampValue > MAX_TIME_VALUE_IN_HOURS ){
                if (this.onServerParametersErrors != null)
                    this.onServerParametersErrors.onInvalidTimeStampLength(timestampValue, "Timestamp range MUST be between [" + MIN_TIME_VALUE_IN_HOURS + "," + MAX_TIME_VALUE_IN_HOURS + "] when it is given in hours");

                throw new InvalidAlgorithmParameterException("Timestamp range MUST be between [" + MIN_TIME_VALUE_IN_HOURS + "," + MAX_TIME_VALUE_IN_HOURS + "] when it is given in hours");
            }
        }
    }

    /**
     * A null key, data input or question, or an empty question, raises IllegalArgumentException,
     * which is unchecked. Only an empty key raises InvalidKeyException.
     */
    private void validateKeyAndInput(String key, OCRADataInput ocraSuite) throws InvalidAlgorithmParameterException, InvalidKeyException {
        if ( key == null || ocraSuite == null || ocraSuite.getQuestion() == null || ocraSuite.getQuestion().isEmpty() )
            throw new IllegalArgumentException("Key, dataInput and question MUST have a value");

        if ( key.isEmpty() )
            throw new InvalidKeyException("Key cannot be empty");

        // A null suite is passed on to validateSuite, which rejects it.
        OCRASuite suite = ocraSuite.getOcraSuite();
        validateSuite(suite);

    }

    @Override
    public String generateToken(String key, OCRADataInput ocraSuite, OnServerParametersErrors onServerParametersErrors, OnClientArgumentsErrors onClientArgumentsErrors) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // Stored before validation because the validators and encoders read the callbacks from
        // these fields.
        this.onServerParametersErrors = onServerParametersErrors;
        this.onClientArgumentsErrors = onClientArgumentsErrors;
        // Validating input of all params
        validateKeyAndInput(key, ocraSuite);

        // Validation has passed, so every getOcraSuite().getDataInput() chain below is non-null,
        // as is the challenge configuration with its format.
        String encodedAndValidatedCounter = encodeCounter(ocraSuite.getCounter(), ocraSuite.getOcraSuite().getDataInput());

        String encodedAndValidatedQuestion = encodeQuestion(ocraSuite.getQuestion(), ocraSuite.getOcraSuite().getDataInput().getChallengeConfiguration());

        String encodedAndValidatedPassword = hashPassword(ocraSuite.getPassword(), ocraSuite.getOcraSuite().getDataInput().getPasswordHashFunction() );

        String encodedAndValidatedSessionInformation = encodeSessionInformation(ocraSuite.getSessionInformation(), ocraSuite.getOcraSuite().getDataInput().getSessionDataLength());

        String encodedAndValidatedTimeStamp = encodeTimestamp (ocraSuite.getTimeStamp(), ocraSuite.getOcraSuite().getDataInput().getTimestamp());

        // The suite reference, key and encoded strings go to OCRAUtils.generateOCRA, and its
        // result is returned as is.
        return OCRAUtils.generateOCRA(
                ocraSuite.getOcraSuite().toReference(),
                key,
                encodedAndValidatedCounter,
                encodedAndValidatedQuestion,
                encodedAndValidatedPassword,
                encodedAndValidatedSessionInformation,
                encodedAndValidatedTimeStamp);
    }
}
