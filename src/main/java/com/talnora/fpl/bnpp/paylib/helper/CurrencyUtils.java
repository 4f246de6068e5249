/*
 * Formats amounts as French-locale currency strings and builds, once, a shared map from the
 * numeric currency codes to the codes in a parallel resource array. loadCurrencyCodes fills the
 * volatile currencyCodeMap field, which stays null until that call.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CurrencyUtils {

    public static final Object lock = new Object();
    public static volatile Map<String, String> currencyCodeMap;

    public static String formatCurrency(double amount, String currencyCode) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.FRENCH);
        currencyInstance.setCurrency(Currency.getInstance(currencyCode));
        String formatted = currencyInstance.format(amount);
        // Accounting-style parentheses become a leading minus, keeping only the text between them,
        // e.g. "(12,50 €)" becomes "-12,50 €".
        return formatted.contains("(") ? "-" + formatted.substring(formatted.indexOf('(') + 1, formatted.indexOf(')')) : formatted;
    }

    public static void loadCurrencyCodes(Context context) {
        // Double-checked locking: the map is built in a local variable and published only when
        // complete, so readers of the volatile field never see it half-filled; later calls do
        // nothing.
        if (currencyCodeMap == null) {
            synchronized (lock) {
                if (currencyCodeMap == null) {
                    String[] numericCodes = context.getResources().getStringArray(R.array.paylib__currencyNumCode);
                    String[] currencyCodes = context.getResources().getStringArray(R.array.paylib__currencyCode);
                    Map<String, String> map = new HashMap<>();
                    // Entries pair by index and stop at the shorter array; a repeated numeric code
                    // keeps its last value.
                    for (int i = 0; i < numericCodes.length && i < currencyCodes.length; i++) {
                        map.put(numericCodes[i], currencyCodes[i]);
                    }
                    currencyCodeMap = map;
                }
            }
        }
    }
}
