/*
 * Two-level logging contract, each call carrying tag, method name, text and priority.
 */
package com.selrelix.didm_auth.utils;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;

/**
 * The SDK's logger for its services.
 */
public interface Logger {
    void warning(String tag, String method, String message, LogMessagePriority priority);

    void error(String tag, String method, String message, LogMessagePriority priority);
}
