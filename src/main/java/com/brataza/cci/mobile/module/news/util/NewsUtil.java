/*
 * Static helpers for news text: HTML to styled text with the parse call chosen by API level, a
 * test for a header that starts with an asterisk, and a check whether an ISIN list holds the exact
 * entry "OST".
 */
package com.brataza.cci.mobile.module.news.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.List;

public class NewsUtil {

    public static Spanned fromHtml(String htmlString) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    public static boolean checkWrappingNeeded(String newsHeader) {
        // The emptiness test runs first, so charAt(0) is never reached on an empty string.
        return !newsHeader.isEmpty() && newsHeader.charAt(0) == '*';
    }

    public static boolean isCorporateActionsNews(List<String> isins) {
        boolean hasCorporateActions = false;
        // A null or empty list gives false without looping.
        if (isins == null || isins.isEmpty()) return hasCorporateActions;
        for (String value : isins) {
            if (value.equals("OST")) {
                hasCorporateActions = true;
            }

        }
        return hasCorporateActions;
    }
}
