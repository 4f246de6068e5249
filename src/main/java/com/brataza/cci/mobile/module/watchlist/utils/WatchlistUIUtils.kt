/*
 * Normalises typed numeric text: commas become dots, a leading dot gains a zero, and one trailing
 * dot is dropped, so ",5" gives "0.5".
 */
package com.brataza.cci.mobile.module.watchlist.utils

object WatchlistUIUtils {

    fun formatValue(text: String): String {
        var value = text
        if (value.contains(",")) {
            value = value.replace(",", ".")
        }
        if (value.startsWith("."))
            value = "0$value"
        if (value.endsWith("."))
            value = value.substring(0, value.length - 1)
        return value
    }
}
