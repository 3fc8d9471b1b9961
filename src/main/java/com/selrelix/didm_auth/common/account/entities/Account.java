/*
 * Mutable holder of one account's identity (username, organisation name, registration date and
 * method) and a boolean per authentication method. Every field has a plain getter and setter with
 * no validation, so null names and any number are accepted as given. The tag constants give string
 * names for the properties; ORGANIZATION_NAME_TAG is "clientName" although the field is
 * organizationName, and there is no tag for activeVoiceAuth.
 */
package com.selrelix.didm_auth.common.account.entities;

public class Account {


    public static final String USER_NAME_TAG = "username";
    public static final String ORGANIZATION_NAME_TAG = "clientName";
    public static final String REGISTRATION_DATE_TAG = "registrationDate";
    public static final String ACTIVE_PUSH_AUTH_TAG = "activePushAuth";
    public static final String ACTIVE_QR_AUTH_TAG = "activeQRAuth";
    public static final String ACTIVE_PUSH_ALERT_TAG = "activePushAlert";
    public static final String REGISTRATION_METHOD_TAG = "registrationMethod";
    public static final String ACTIVE_OTP_AUTH_TAG = "activeOTPAuth";
    public static final String ACTIVE_FACE_AUTH_TAG = "activeFACEAuth";
    public static final String TOKEN_NAME_TAG = "token";

    private String username;
    private String organizationName;
    /**
     * Stored as a raw long; no unit or range is enforced here.
     */
    private long registrationDate;
    /**
     * Stored as a raw int with no check on its value.
     */
    private int registrationMethod;
    private boolean activePushAuth;
    private boolean activePushAlert;
    private boolean activeQRAuth;
    private boolean activeOTPAuth;
    /**
     * Voice and face flags are set to false explicitly; the other flags get the same false as the
     * Java default.
     */
    private boolean activeVoiceAuth = false;
    private boolean activeFaceAuth = false;

    public String getOrganizationName() {
        return organizationName;
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public int getRegistrationMethod() {
        return registrationMethod;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActiveFaceAuth() {
        return activeFaceAuth;
    }

    public boolean isActiveOTPAuth() {
        return activeOTPAuth;
    }

    public boolean isActivePushAlert() {
        return activePushAlert;
    }

    public boolean isActivePushAuth() {
        return activePushAuth;
    }

    public boolean isActiveQRAuth() {
        return activeQRAuth;
    }

    public boolean isActiveVoiceAuth() {
        return activeVoiceAuth;
    }

    public void setActiveFaceAuth(boolean activeFaceAuth) {
        this.activeFaceAuth = activeFaceAuth;
    }

    public void setActiveOTPAuth(boolean activeOTPAuth) {
        this.activeOTPAuth = activeOTPAuth;
    }

    public void setActivePushAlert(boolean activePushAlert) {
        this.activePushAlert = activePushAlert;
    }

    public void setActivePushAuth(boolean activePushAuth) {
        this.activePushAuth = activePushAuth;
    }

    public void setActiveQRAuth(boolean activeQRAuth) {
        this.activeQRAuth = activeQRAuth;
    }

    public void setActiveVoiceAuth(boolean activeVoiceAuth) {
        this.activeVoiceAuth = activeVoiceAuth;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRegistrationMethod(int registrationMethod) {
        this.registrationMethod = registrationMethod;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
