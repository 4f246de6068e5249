/*
 * Formats a numeric string with two fraction digits, space grouping and comma decimals. Before
 * formatting, it truncates any longer fraction in the text, so extra digits are cut rather than
 * rounded.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object PerformanceValueFormatter : Formatter<String, String> {

    private val decimalFormat: DecimalFormat
    private val symbols = DecimalFormatSymbols.getInstance().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }

    init {
        decimalFormat = DecimalFormat("###,###.##", symbols).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }

    override fun format(value: String): String {
        var formattedValue = value
        val fractionalDigit = 2

        if (formattedValue == "") return ""

        // A string with more than one dot yields more than two tokens and is passed through whole.
        val tokens = formattedValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (tokens.size == 2) {
            if (tokens[1].length > fractionalDigit) {
                // "12.349" becomes "12.34" and then "12,34"; rounding alone would give "12,35".
                formattedValue = tokens[1].substring(0, fractionalDigit)
                formattedValue = "${tokens[0]}.$formattedValue"
            }
        }

        return decimalFormat.format(formattedValue.toDouble())
    }
}
