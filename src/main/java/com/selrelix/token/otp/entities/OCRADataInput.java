/*
 * Mutable holder for the per-request values that OCRAServiceImpl.generateToken reads: the suite
 * plus the counter, question, password, session information and timestamp. The question is always
 * required, while the other values matter only when the suite's data input asks for them; if the
 * suite does not use one, it may stay null and is encoded as an empty string.
 */
package com.selrelix.token.otp.entities;

import com.selrelix.token.otp.entities.suite.OCRASuite;

import java.util.Date;

public class OCRADataInput {

    private OCRASuite ocraSuite;
    /**
     * Boxed so it can be absent; generateToken rejects null only when the suite's useCounter flag
     * is set, and otherwise ignores the value.
     */
    private Long counter;
    private String question;
    private String password;
    private String sessionInformation;
    /**
     * Only its getTime() milliseconds are used, divided by the suite's time step.
     */
    private Date timeStamp;

    public OCRADataInput() {
    }

    public OCRADataInput(OCRASuite ocraSuite, Long counter, String question, String password, String sessionInformation, Date timeStamp) {
        this.ocraSuite = ocraSuite;
        this.counter = counter;
        this.question = question;
        this.password = password;
        this.sessionInformation = sessionInformation;
        this.timeStamp = timeStamp;
    }

    public Long getCounter() {
        return counter;
    }

    public OCRASuite getOcraSuite() {
        return ocraSuite;
    }

    public String getPassword() {
        return password;
    }

    public String getQuestion() {
        return question;
    }

    public String getSessionInformation() {
        return sessionInformation;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setCounter(Long counter) {
        this.counter = counter;
    }

    public void setOcraSuite(OCRASuite ocraSuite) {
        this.ocraSuite = ocraSuite;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSessionInformation(String sessionInformation) {
        this.sessionInformation = sessionInformation;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
