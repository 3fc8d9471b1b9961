/*
 * Carries the content of a pushed business message: a message and a notification, both of type
 * Message, plus an offline code string. The inbox fetcher reads only the title and body of the
 * message part.
 */
package com.selrelix.didm_auth.firebase_service.payload;

public class PayLoad {
    private Message message;
    private Message notification;
    private String offlineCode;

    public Message getMessage() {
        return message;
    }

    public Message getNotification() {
        return notification;
    }

    public String getOfflineCode() {
        return offlineCode;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setNotification(Message notification) {
        this.notification = notification;
    }

    public void setOfflineCode(String offlineCode) {
        this.offlineCode = offlineCode;
    }
}
