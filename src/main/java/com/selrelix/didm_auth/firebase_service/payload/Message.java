/*
 * Plain mutable holder of a notification's two texts; both stay null until their setters are
 * called.
 */
package com.selrelix.didm_auth.firebase_service.payload;

/**
 * A notification's title and body.
 */
public class Message {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
