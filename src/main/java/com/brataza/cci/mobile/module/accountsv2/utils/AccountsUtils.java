/*
 * Provides static helpers for the accounts screens that turn raw values into display strings:
 * currency codes into symbols, epoch times into date text, and BigDecimal quantities, quotes and
 * amounts into formatted strings. The decimal limits come from the shared Config singleton and are
 * read once, when the class loads, so getDecimalCount and the formatters all work from the same
 * caps.
 */
package com.brataza.cci.mobile.module.accountsv2.utils;

import android.content.Context;

import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.tx.service.utilities.Config;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountsUtils {

    /**
     * These are captured at class initialisation, so Config must already hold its values when this
     * class is first touched, and later changes to Config are not seen here.
     */
    public static final int MAX_DECIMAL_COUNT = Config.getInstance().getMaxDecimalPointsForQuantity();
    public static final int MAX_DECIMAL_POINTS_FOR_QUOTE = Config.getInstance().getMaxDecimalPointsForQuote();
    public static final int MIN_DECIMAL_POINTS_FOR_QUOTE = Config.getInstance().getMinDecimalPointsForQuote();
    public static final int MAX_DECIMAL_POINTS_FOR_AMOUNT = Config.getInstance().getMaxDecimalPointsForAmount();
    public static final int MIN_DECIMAL_POINTS_FOR_AMOUNT = Config.getInstance().getMinDecimalPointsForAmount();
    public static final String DECIMAL_SEPERATOR  = ".";

    /**
     * Returns the input unchanged except when it is EUR in any letter case and Config reports the
     * symbol flag as off; in that case the symbol lookup replaces it. A null input is passed
     * straight back.
     */
    public static String getCurrencyOrSymbol(String currency, Context context) {
        if (currency != null) {
            if (currency.equalsIgnoreCase("EUR") && !Config.getInstance().isCurrencySymbolEnabled()) {
                currency = CurrencyFormatter.getCurrencySymbol(currency, context);
            }
        }
        return currency;
    }

    /**
     * Builds a fresh formatter on each call from the Config pattern. The Long is unboxed, so a
     * null time throws, and java.util.Date reads it as epoch milliseconds, so values in seconds
     * must go through convertSecondsToMilliSeconds first.
     */
    public static String formatDateTimeWithoutSec(Long dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(Config.getInstance().getDefaultDateTimeWithoutSec());
        Date d = new Date(dateTime);
        return dateFormat.format(d);
    }

    public static String getLongTimeToString(Long dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(Config.getInstance().getDefaultDateWithoutTimeFormat());
        Date d = new Date(dateTime);
        return dateFormat.format(d);
    }

    /**
     * Scales the value by 1000; for example, 1700 seconds becomes 1700000 milliseconds. A null
     * argument throws on unboxing.
     */
    public static Long convertSecondsToMilliSeconds(Long dateTime) {
        return dateTime * 1000L;
    }


    /**
     * Counts decimals only when the text has a dot, so "12" or an exponent form such as "1E+3"
     * gives 0. The count is then capped at MAX_DECIMAL_COUNT; with a cap of 4, "1.234567" would
     * report no more than 4. A null input gives 0.
     */
    public static int getDecimalCount(String val) {
        int count = 0;
        if (val != null) {
            if (val.contains(DECIMAL_SEPERATOR)) {
                count = CCUtils.getDecimalCount(new BigDecimal(val));
            }

            if (count > MAX_DECIMAL_COUNT) {
                count = MAX_DECIMAL_COUNT;
            }
        }
        return count;
    }

    /**
     * Passes the capped decimal count as both the minimum and the maximum digit argument, so the
     * places requested never exceed MAX_DECIMAL_COUNT.
     */
    public static String removeTrailingZeros(BigDecimal value) {
        String valueStr = String.valueOf(value);
        int decimalCount = getDecimalCount(valueStr);
        return Formatter.stringFormatterWithoutTrialingZeros(valueStr, decimalCount, decimalCount, false);
    }

    public static String getFormattedQuoteValue(BigDecimal value) {
        String valueStr = String.valueOf(value);
        return Formatter.formatAll(valueStr,
                "###,###.####",
                MIN_DECIMAL_POINTS_FOR_QUOTE,
                MAX_DECIMAL_POINTS_FOR_QUOTE);
    }

    /**
     * This differs from the quote formatter only in the pattern and in the Config digit bounds
     * used for amounts.
     */
    public static String getFormattedAmountValue(BigDecimal value) {
        String valueStr = String.valueOf(value);
        return Formatter.formatAll(valueStr,
                "###,###.##",
                MIN_DECIMAL_POINTS_FOR_AMOUNT,
                MAX_DECIMAL_POINTS_FOR_AMOUNT);
    }
}
