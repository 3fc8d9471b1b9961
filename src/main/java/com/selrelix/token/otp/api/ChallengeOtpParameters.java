/*
 * Mutable holder for a challenge OTP's account tag, question, timestamp and seed.
 */
package com.selrelix.token.otp.api;

import java.util.Date;

public class ChallengeOtpParameters {
    private String accountTag;
    private String question;
    private Date timestamp;
    private String seed;

    /**
     * Argument order differs from field order, and accountId is stored as accountTag. The Date is
     * kept by reference, so later changes to the caller's Date show here.
     */
    public ChallengeOtpParameters(String question, Date timeStamp, String  accountId, String seed) {
        this.accountTag = accountId;
        this.question = question;
        this.timestamp = timeStamp;
        this.seed = seed;
    }

    public String getAccountTag() {
        return accountTag;
    }

    public String getQuestion() {
        return question;
    }

    public String getSeed() {
        return seed;
    }
    public Date getTimestamp() {
        return timestamp;
    }


    public void setAccountTag(String accountTag) {
        this.accountTag = accountTag;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
