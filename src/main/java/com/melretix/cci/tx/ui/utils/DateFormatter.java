/*
 * Converts epoch-millisecond timestamps and date strings to display text and back. The patterns
 * come either from Config, for the app's default date, time and date-time formats, or are fixed
 * dd/MM/yyyy and 24-hour patterns. Each method builds its own SimpleDateFormat, so no formatter
 * state is shared between calls. The time zone differs by method: the device default, GMT+0 from
 * getTimeZone, UTC, or Europe/Oslo. As a result, the same timestamp can print as different days
 * near midnight.
 */
package com.melretix.cci.tx.ui.utils;

import android.text.TextUtils;

import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
    public static final String TAG = "DateFormatter";
    public static final String TIME_FORMAT_24HOUR = "HH:mm:ss";

    public static final String TIME_FORMAT_HH_MM_24_HOUR = "HH:mm";

    public static String convertToDateInSimpleDateFormat(String longTimeDataInString) {
        Long longTime;
        String simpleDate = "";
        if (longTimeDataInString != null) {
            // Parses in base 10. A null input returns an empty string, but non-numeric text throws
            // NumberFormatException.
            longTime = Long.parseLong(longTimeDataInString, 10);
            Date date = new Date(longTime);
            simpleDate = Config.getInstance().getDefaultDateWithoutTimeFormat();
            // Formats in the device default time zone and locale, unlike the GMT+0 methods below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(simpleDate);
            simpleDate = simpleDateFormat.format(date);
        }
        return simpleDate;
    }

    /**
     * Returns a calendar in GMT+0 rather than the device zone.
     */
    public static Calendar getCalendar() {
        return getCalendar(DateFormatter.getTimeZone());
    }

    public static Calendar getCalendar(TimeZone timeZone) {
        return Calendar.getInstance(timeZone);
    }

    public static String getCurrentDate() {
        Date date = new Date();
        String format = Config.getInstance().getDefaultDateWithoutTimeFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String currentDate = simpleDateFormat.format(date);
        return currentDate;
    }


    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT_HH_MM_24_HOUR);
        String currentTime = simpleDateFormat.format(date);
        return currentTime;
    }

    /**
     *
     * @param timeInUTC
     * 		  timestamp
     * @param dateTimePattern
     * 		  pattern for the date component
     * @return date and time components formatted in the GMT+0 time zone
     */
    public static String[] getDateAndTimeFromLong(long timeInUTC, String dateTimePattern) {
        String date = "";
        String time = "";
        // A zero or negative timestamp returns two empty strings.
        if (timeInUTC > 0) {
            SimpleDateFormat dFormat = null;

            TimeZone timeZone = DateFormatter.getTimeZone();

            // The calendar round trip yields the same instant as new Date(timeInUTC); only the
            // formatter's zone changes the output.
            Calendar calendarInUTC = DateFormatter.getCalendar();
            calendarInUTC.setTimeInMillis(timeInUTC);
            Date dateInUTC = calendarInUTC.getTime();
            // Locale.ENGLISH keeps month and day names in English whatever the device language is.
            dFormat = new SimpleDateFormat(dateTimePattern, Locale.ENGLISH);
            dFormat.setTimeZone(timeZone);
            date = dFormat.format(dateInUTC);
            // The date part uses the caller's pattern and the time part uses the Config pattern,
            // both in GMT+0. For example, 86400000 falls exactly at midnight one day after the
            // epoch.
            String timeFormat = Config.getInstance().getDefaultTimeWithoutDateFormat();
            dFormat = new SimpleDateFormat(timeFormat, Locale.ENGLISH);
            dFormat.setTimeZone(timeZone);
            time = dFormat.format(dateInUTC);
        }
        return new String[]{date, time};
    }


    public static String getDateTimeWithoutSec(String dateInString) throws NumberFormatException {

        // Formats in the device default zone, unlike getDateAndTimeFromLong; non-numeric text
        // throws NumberFormatException.
        long dateInMilisec = Long.parseLong(dateInString);

        Date date = new Date(dateInMilisec);

        String strDatePattern = Config.getInstance().getDefaultDateTimeWithoutSec();
        SimpleDateFormat dFormat = new SimpleDateFormat(strDatePattern, Locale.ENGLISH);
        TimeZone tz = TimeZone.getDefault();
        dFormat.setTimeZone(tz);
        return dFormat.format(date);

    }

    public static String getDateWithoutTime(Long dateInMilisec) {

        // The Long is unboxed here, so a null argument throws NullPointerException.
        Date date = new Date(dateInMilisec);

        String strDatePattern = Config.getInstance().getDefaultDateWithoutTimeFormat();
        SimpleDateFormat dFormat = new SimpleDateFormat(strDatePattern, Locale.ENGLISH);
        TimeZone tz = TimeZone.getDefault();
        dFormat.setTimeZone(tz);
        return dFormat.format(date);

    }

    /**
     *
     * @param timeInMilisecString
     * 		  timestamp
     * @param format
     * 		  string format
     * @return re-formatted date
     * @throws NumberFormatException
     */
    public static String getFormattedTimeWithoutDate(String timeInMilisecString, String format) throws NumberFormatException {
        // isDigitsOnly rejects signs, so negative values and non-numeric text return null. A digit
        // string too long for a long still throws NumberFormatException.
        if (timeInMilisecString != null && TextUtils.isDigitsOnly(timeInMilisecString)) {
            Date date = new Date(Long.parseLong(timeInMilisecString));
            SimpleDateFormat dFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            TimeZone timeZone = TimeZone.getDefault();
            dFormat.setTimeZone(timeZone);
            return dFormat.format(date);
        }
        return null;
    }

    public static String getLastDateOfMonth() {

        Calendar c = Calendar.getInstance();
        // The day count comes from the current month in the device zone; in a 30-day month the
        // result has the form 30/MM/yyyy.
        int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        Date d = new Date();
        SimpleDateFormat dFormat = new SimpleDateFormat("MM/yyyy");
        String formattedDate = dFormat.format(d);

        return lastDay + "/" + formattedDate;

    }

    public static long getLongDatefromString(String dateInString) {
        String DATE_FORMAT = "dd/MM/yyyy";
        // The result is midnight in Europe/Oslo for the given day; text that cannot be parsed
        // returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Oslo"));
        Date date = null;
        try {
            date = sdf.parse(dateInString);
        } catch (ParseException e) {
            Logger.e(TAG, "Error", e);
            return 0L;
        }
        return date.getTime();
    }

    /**
     *
     * @param timestamp
     * 		  value in Long
     * @return formatted date - GMT
     */
    public static String getLongTimeToString(Long timestamp) {
        SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM/yyyy");
        // This uses UTC while getLongTimeToStringEurope uses Europe/Oslo, so a timestamp near
        // midnight can print as different days.
        dFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dFormat.format(new Date(timestamp));
    }

    /**
     *
     * @param timestamp
     * 		  value in Long
     * @return formatted date - Europe/Oslo
     */
    public static String getLongTimeToStringEurope(Long timestamp) {
        SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM/yyyy");
        dFormat.setTimeZone(TimeZone.getTimeZone("Europe/Oslo"));
        return dFormat.format(new Date(timestamp));
    }


    public static String getLongTimeToStringFormat(Long longTime) {
        SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM/yyyy");
        dFormat.setTimeZone(TimeZone.getTimeZone("Europe/Oslo"));
        // A null value gives "n.a" instead of throwing, unlike getLongTimeToString.
        if (longTime != null) {
            return (dFormat.format(new Date(longTime))).toString();
        } else {
            return "n.a";
        }
    }


    public static String getLongTimeToStringWithTime(Long timestamp, String time) {
        // Output is the UTC date, a space, the caller's time text, a space, then the UTC time to
        // the second; a null timestamp throws on unboxing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT_24HOUR);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(timestamp)) + " " + time + " "
                + timeFormat.format(new Date(timestamp));
    }
    public static String getLongTimeToTimeFormat(Long timestamp) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT_24HOUR);
        // The time is shown in Europe/Oslo, while getLongTimeToStringWithTime shows UTC.
        timeFormat.setTimeZone(TimeZone.getTimeZone("Europe/Oslo"));
        if (timestamp != null) {
            return (timeFormat.format(new Date(timestamp))).toString();
        } else {
            return "n.a";
        }
    }



    public static String getOrderItemDate(String strDate){
        String strDate1 = "";
        String strDate2 = "";
        if(strDate == null){
            return "";

        }
        // The input must be dd/MM/yyyy. If the Config date format is the literal "timestamp", the
        // result is epoch milliseconds as text; otherwise that format is applied as a pattern to
        // the same parser.
        Config conf = Config.getInstance();
        strDate2 = conf.getDateFormat();
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            Date date = sdf1.parse(strDate);
            if(conf.getDateFormat().equalsIgnoreCase("timestamp")){
                strDate1 = date.getTime()+"";
            }else{
                sdf1.applyPattern(strDate2);
                strDate1 = sdf1.format(date);
            }
        } catch (ParseException e) {
            // On a parse failure the error is logged and the empty string is returned.
            Logger.e(TAG, "Error",e);
        }
        return strDate1;
    }


    /**
     *
     * @return System date
     */
    public static String getSystemDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String format = Config.getInstance().getDefaultDateWithoutTimeFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String currentDate = simpleDateFormat.format(date);
        return currentDate;
    }

    /**
     * This is a fixed GMT+0, not the device zone; getCalendar() and getDateAndTimeFromLong rely on
     * it.
     */
    public static TimeZone getTimeZone() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT+0");
        return timeZone;
    }

    /**
     *
     * @param input
     * 		  Date string input
     * @param dateFromatPattern
     * 		  Date format pattern
     * @return return the time in milliseconds
     */
    public static long timeInMilles(String input, String dateFromatPattern) {
        try {
            // Parses in the device default zone and locale, so the same text can give different
            // milliseconds on devices in different zones.
            SimpleDateFormat inputFormat = new SimpleDateFormat(dateFromatPattern);
            Date dateinIn = inputFormat.parse(input);
            return dateinIn.getTime();
        } catch (ParseException e) {
            Logger.e(TAG, "Error", e);
        }
        // Unparsable input returns 0, as in getLongDatefromString.
        return 0L;
    }

    /**
     *
     * @param format
     * 		  string format
     * @return return system date
     */
    public static String getSystemDate(String format) {
        // Works like getSystemDate() but with a pattern chosen by the caller.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String currentDate = simpleDateFormat.format(date);
        return currentDate;
    }

    public static String convertToSimpleDateFormatFromdate(Date orderDate) {
        String simpleDate;
        // Formats with the Config default date pattern in the device zone, as
        // convertToDateInSimpleDateFormat does for a timestamp string.
        String format = Config.getInstance().getDefaultDateWithoutTimeFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        simpleDate = simpleDateFormat.format(orderDate);

        return simpleDate;
    }
}
