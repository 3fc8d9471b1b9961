package com.meltatec.client.android.sdk.contract;

/**
 * The public log level; LogLevelMapper maps it to ELogLevel.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, CRITICAL, OFF
}
