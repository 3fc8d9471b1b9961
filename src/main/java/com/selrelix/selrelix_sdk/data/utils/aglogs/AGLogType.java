/*
 * Severity for AGLogs.print: INFO, FAULT and ERROR map to Log.i, Log.w and Log.e respectively.
 */
package com.selrelix.selrelix_sdk.data.utils.aglogs;

public enum AGLogType {
    INFO,
    FAULT,
    ERROR
}
