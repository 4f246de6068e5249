/*
 * Formats a numeric price string with between two and four fraction digits, space grouping and
 * comma decimals. It returns an empty string when the text cannot be parsed.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object PriceValueFormatter : Formatter<String, String> {

    private val TAG = PriceValueFormatter::class.java.simpleName
    private val symbols = DecimalFormatSymbols.getInstance()
    private val decimalFormat: DecimalFormat

    init {
        symbols.apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }

        // "12.5" gives "12,50", and "1234.56789" gives "1 234,5679".
        decimalFormat = DecimalFormat("###,###.##", symbols).apply {
            maximumFractionDigits = 4
            minimumFractionDigits = 2
        }
    }

    override fun format(value: String): String {
        try {
            val amount = value.toDouble()
            return decimalFormat.format(amount)
        } catch (e: Exception) {
            return ""
        }
    }
}
