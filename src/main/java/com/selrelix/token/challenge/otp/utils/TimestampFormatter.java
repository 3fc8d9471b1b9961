/*
 * Formats the current time in the default time zone, using the English-locale pattern below and a
 * new SimpleDateFormat on each call.
 */
package com.selrelix.token.challenge.otp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class TimestampFormatter {

    private static final String dateFormat = "dd-MM-yyy HH:mm:ss z";

    private TimestampFormatter() {
        // "Utility class must not be instantiated"
    }

    static String formatCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date timestamp = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        return simpleDateFormat.format(timestamp);
    }


}
