/*
 * Four priorities on an importance and urgency grid. Each carries the letter A to D that LogUtils
 * prints on its priority line.
 */
package com.selrelix.selrelix_sdk.data.utils;

public enum LogMessagePriority {

    IMPORTANT_AND_URGENT("A"),

    IMPORTANT_AND_NOT_URGENT("B"),

    NOT_IMPORTANT_AND_URGENT("C"),

    NOT_IMPORTANT_NOT_URGENT("D");

    private String message;
    LogMessagePriority(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
