/*
 * Controls AGLogs output: only BOTH makes AGLogs.print write to the Android log.
 */
package com.selrelix.selrelix_sdk.data.utils.aglogs;

public enum AGLogEnvironment {
    DEBUG,
    BOTH
}
