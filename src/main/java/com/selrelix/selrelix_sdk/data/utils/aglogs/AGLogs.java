package com.selrelix.selrelix_sdk.data.utils.aglogs;

import android.util.Log;

public class AGLogs {

    /**
     * Print a log with LogLevel INFO for the DEBUG environment.
     */
    public static void print(final String message) {
        // All shorter overloads end with DEBUG, so they print nothing.
        print(message, AGLogFeatures.GENERAL);
    }

    /**
     * Print a log with LogLevel INFO for the DEBUG environment.
     */
    public static void print(final String message, final AGLogFeatures category) {
        print(message, category, "sdk");
    }

    /**
     * Print a log with LogLevel INFO for the DEBUG environment.
     */
    public static void print(final String message, final AGLogFeatures category, String subsystem) {
        print(message, category, subsystem, AGLogType.INFO);
    }

    /**
     * Print a log
     */
    public static void print(final String message, final AGLogFeatures category, String subsystem, final AGLogType logType) {
        print(message, category, subsystem, logType, AGLogEnvironment.DEBUG);
    }


    /**
     * Print a log
     */
    public static void print(final String message, final AGLogFeatures category, String subsystem, final AGLogType logType, final AGLogEnvironment logEnvironment) {

        // With the default subsystem the tag is com.selrelix.sdk.
        String tag = AGTraceabilityConstants.SUB_SYSTEM_PREFIX.getName() + subsystem;
        // DEBUG-only logs are not printed in this build
        boolean isDebugLogSent = false;
        if (logEnvironment == AGLogEnvironment.BOTH)
            isDebugLogSent = true;

        if (isDebugLogSent) {
            // For example "[category] General [message] hi". A null category throws only here,
            // when printing.
            String customMessage = String.format("[category] %s [message] %s",category.getName(), message);
            switch (logType) {
                case INFO:
                    Log.i(tag, customMessage);
                    break;
                case FAULT:
                    Log.w(tag, customMessage);
                    break;
                case ERROR:
                    Log.e(tag, customMessage);
                    break;
            }
        }
    }
}
