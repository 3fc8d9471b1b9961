package com.selrelix.token.otp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class TimestampUtils {

    /**
     * In SimpleDateFormat "yyy" prints the full year and "z" prints a time zone name.
     */
    private static final String TIMESTAMP_FORMAT = "dd-MM-yyy HH:mm:ss z";

    /**
     * Utility class, private constructor to avoid instantiation
     */
    private TimestampUtils() {
    }

    /**
     * Retrieves the current timestamp
     * @return A formatted date with the current timestamp
     */
    static String currentTimestamp() {
        Date date = Calendar.getInstance().getTime();
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // English locale fixes the zone name text.
        SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.ENGLISH);
        return sdf.format(date);
    }

}
