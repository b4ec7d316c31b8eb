/*
 * Converts between epoch-millisecond timestamps, Date objects and date text in fixed patterns,
 * using the device's default locale and time zone. Every method turns a null input into the
 * current moment rather than failing. String parsing goes through one private helper, which also
 * falls back to the current moment when parsing throws ParseException.
 */
package com.torbezo.camera.database.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {


    public static String toDate(Long timestamp) {
        Date date;
        if (timestamp == null) {
            date = new Date();
        } else {
            date = new Date(timestamp);
        }
        // A new formatter per call keeps SimpleDateFormat's mutable state unshared between calls;
        // MMM gives an abbreviated month name in the default locale.
        SimpleDateFormat destFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        return destFormat.format(date);
    }

    public static String toDashedDate(Long timestamp) {
        Date date;
        if (timestamp == null) {
            date = new Date();
        } else {
            date = new Date(timestamp);
        }
        SimpleDateFormat destFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return destFormat.format(date);
    }

    public static String toUnderscoredDate(Long timestamp) {
        Date date;
        if (timestamp == null) {
            date = new Date();
        } else {
            date = new Date(timestamp);
        }
        SimpleDateFormat destFormat = new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault());
        return destFormat.format(date);
    }

    public static long fromDate(Date date) {
        if (date == null) {
            date = new Date();
        }
        return date.getTime();
    }

    public static long fromDateString(String date) {
        if (date == null) {
            return new Date().getTime();
        }
        // Text must read day/month/year separated by slashes; the time of day becomes midnight in
        // the default time zone.
        return stringToDate(date, "dd/MM/yyyy").getTime();
    }

    private static Date stringToDate(String aDate, String aFormat) {

        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat, Locale.getDefault());
        // Starts as the current time so a caught ParseException leaves now as the result.
        Date stringDate = new Date();

        try {
            stringDate = simpledateformat.parse(aDate);
        } catch (ParseException ignored) {
        }

        return stringDate;
    }

}
