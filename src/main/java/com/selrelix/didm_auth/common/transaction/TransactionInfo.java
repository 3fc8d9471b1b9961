/*
 * Mutable holder for one transaction: its texts, notification texts, status, type, timestamp, IDs,
 * response and face configuration URLs, offline code, gestures and owning account. Three nested
 * enums map integer codes to named states. The status lookup falls back to NONE on an unknown
 * code, while both type lookups return null, so callers must check for null there.
 */
package com.selrelix.didm_auth.common.transaction;

import com.selrelix.didm_auth.common.account.entities.Account;

public class TransactionInfo {
    private String message;
    private String subject;
    private String subjectNotification;
    private String messageNotification;
    /**
     * Null until set, not NONE; an unknown code becomes NONE only through getDIDStatus.
     */
    private TransactionStatus status;
    private long timeStamp;
    private String transactionId;
    private String urlToResponse;
    /**
     * Starts as an empty string, while the other string fields start null.
     */
    private String channel = "";
    private TransactionType type;
    private BiometricTransactionType biometricTransactionType;
    private String urlToConfigFaceId;
    private String transactionOfflineCode;
    /**
     * Starts as an empty array, so getGestures is non-null until setGestures(null) is called.
     */
    private int[] gestures = new int[0];
    /**
     * Null until setAccount is called.
     */
    private Account account;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public BiometricTransactionType getBiometricTransactionType() {
        return biometricTransactionType;
    }

    public void setBiometricTransactionType(BiometricTransactionType biometricTransactionType) {
        this.biometricTransactionType = biometricTransactionType;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show up here.
     */
    public int[] getGestures() {
        return gestures;
    }

    public void setGestures(int[] gestures) {
        this.gestures = gestures;
    }

    public String getTransactionOfflineCode() {
        return transactionOfflineCode;
    }

    public void setTransactionOfflineCode(String transactionOfflineCode) {
        this.transactionOfflineCode = transactionOfflineCode;
    }

    public String getUrlToConfigFaceID() {
        return urlToConfigFaceId;
    }

    public void setUrlToConfigFaceID(String urlToConfigFaceId) {
        this.urlToConfigFaceId = urlToConfigFaceId;
    }

    public TransactionType getType() {
        return type;
    }

    public void setType(TransactionType type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUrlToResponse() {
        return urlToResponse;
    }

    public void setUrlToResponse(String urlToResponse) {
        this.urlToResponse = urlToResponse;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public TransactionStatus getStatus() {
        return this.status;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTransactionID() {
        return transactionId;
    }

    public void setTransactionID(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSubjectNotification() {
        return subjectNotification;
    }

    public void setSubjectNotification(String subjectNotification) {
        this.subjectNotification = subjectNotification;
    }

    public String getMessageNotification() {
        return messageNotification;
    }

    public void setMessageNotification(String messageNotification) {
        this.messageNotification = messageNotification;
    }

    /**
     * Codes group by range: 201x for push alerts, 101x for push authentication and 102x for
     * biometric authentication. Declaration order does not follow the numbers.
     */
    public enum TransactionStatus {
        NONE(0),
        PUSH_ALERT_SEEN(2013),
        PUSH_ALERT_SENT(2010),
        PUSH_ALERT_ARRIVED(2012),
        PUSH_ALERT_APPROVED(2014),
        PUSH_ALERT_NOT_SENT(2011),
        PUSH_AUTHENTICATION_CONFIRMED(1010),
        PUSH_AUTHENTICATION_DECLINED(1012),
        PUSH_AUTHENTICATION_PENDING(1011),
        PUSH_AUTHENTICATION_EXPIRED(1013),
        PUSH_AUTHENTICATION_MAX_ATTEMPS(1014),
        PUSH_AUTHENTICATION_FAILED(1015),
        BIOMETRIC_AUTHENTICATION_PROCESS_EXPIRED(1021),
        BIOMETRIC_AUTHENTICATION_SUCCESS(1028),
        BIOMETRIC_AUTHENTICATION_PENDING(1020),
        BIOMETRIC_AUTHENTICATION_NOT_SENT(1027);

        private final int value;

        TransactionStatus(int value) {
            this.value = value;
        }

        /**
         * Linear scan over all constants; the values are distinct, so at most one matches. 1011
         * gives PUSH_AUTHENTICATION_PENDING, while 9999 gives NONE, as does 0.
         */
        public static TransactionStatus getDIDStatus(int status) {
            TransactionStatus transactionStatus = NONE;

            for (TransactionStatus transaction : TransactionStatus.values()) {
                if (transaction.getValue() == status) {
                    transactionStatus = transaction;
                    break;
                }
            }
            return transactionStatus;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values run 0 to 3 in declaration order, and getTransactionType matches on them.
     */
    public enum TransactionType {
        NONE(0),
        PUSH_AUTHENTICATION(1),
        PUSH_ALERT(2),
        BIOMETRICS(3);

        private final int value;

        TransactionType(int value) {
            this.value = value;
        }

        /**
         * Returns null, not NONE, for an unknown value: 3 gives BIOMETRICS and 4 gives null.
         */
        public static TransactionType getTransactionType(int state) {
            for (TransactionType type : values()) {
                if (type.getValue() == state) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BiometricTransactionType {
        /**
         * The numbers skip 1 and 4 and do not follow declaration order:
         * FACE_LIVENESS_AUTHENTICATION is 3.
         */
        NONE(0),
        FACE_AUTHENTICATION(2),
        FACE_ENROLLMENT(5),
        FACE_LIVENESS_AUTHENTICATION(3);

        private final int value;

        BiometricTransactionType(int value) {
            this.value = value;
        }

        /**
         * Same lookup as TransactionType: 5 gives FACE_ENROLLMENT and 1 gives null.
         */
        public static BiometricTransactionType getTransactionType(int state) {
            for (BiometricTransactionType type : values()) {
                if (type.getValue() == state) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }
}
