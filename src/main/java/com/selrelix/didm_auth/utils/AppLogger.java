/*
 * Warnings go to the SDK's LogUtils, which receives the priority itself. Errors go to Log.e, where
 * the priority only appears in the text.
 */
package com.selrelix.didm_auth.utils;

import android.util.Log;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;

/**
 * Logger over the SDK's LogUtils (warnings) and android.util.Log (errors).
 */
public class AppLogger implements Logger {

    @Override
    public void warning(String tag, String method, String message, LogMessagePriority priority) {
        LogUtils.logWarningWithPriority(tag, method, message, priority);
    }

    @Override
    public void error(String tag, String method, String message, LogMessagePriority priority) {
        // Text reads "method: message (priority)", using the priority's toString.
        Log.e(tag, method + ": " + message + " (" + priority + ")");
    }
}
