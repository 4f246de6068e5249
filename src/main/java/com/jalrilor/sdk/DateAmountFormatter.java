package com.jalrilor.sdk;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A collection of public utils for common transformations of various input data into
 * the convenient formats.
 */
public final class DateAmountFormatter {

    public static String formatAmount(Double amount) {
        if (Log.isLoggable("TAG", Log.DEBUG)) {
            Log.e("TAG", "formatAmount : " + amount);
        }
        DecimalFormat df = new DecimalFormat("#######0.00");
        String amountStr = df.format(amount).replace(',', '.');
        return amountStr;
    }

    public static String getCurrentDateTime(){
        Calendar c = Calendar.getInstance(Locale.FRANCE);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(c.getTime());
    }
}
