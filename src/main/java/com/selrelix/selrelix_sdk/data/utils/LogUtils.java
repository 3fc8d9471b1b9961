/*
 * Writes one diagnostic event as four separate Android log lines under DID_TAG: a timestamp, the
 * class and method joined by a dot, the message, and the priority letter. The error and warning
 * methods differ only in calling Log.e rather than Log.w.
 */
package com.selrelix.selrelix_sdk.data.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LogUtils {

    public static final String DID_TAG = "--DID";

    public static void logErrorWithPriority(String className, String methodName
            , String message, LogMessagePriority priority) {

        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. Three y letters still print the full year, because SimpleDateFormat truncates
        // only with exactly two. Locale.ENGLISH fixes the language of the zone name that z prints.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss z", Locale.ENGLISH);
        String dateString = simpleDateFormat.format(currentTime);

        Log.e(DID_TAG, "Date          : " + dateString);
        Log.e(DID_TAG, "Class & method: " + className+"."+methodName);
        Log.e(DID_TAG, "Message       : " + message);
        // A null priority throws here, after the first three lines are already written.
        Log.e(DID_TAG, "Priority      : " + priority.getMessage());
    }

    public static void logWarningWithPriority(String className, String methodName
            , String message, LogMessagePriority priority) {

        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss z", Locale.ENGLISH);
        String dateString = simpleDateFormat.format(currentTime);

        Log.w(DID_TAG, "Date          : " + dateString);
        Log.w(DID_TAG, "Class & method: " + className+"."+methodName);
        Log.w(DID_TAG, "Message       : " + message);
        Log.w(DID_TAG, "Priority      : " + priority.getMessage());
    }
}
