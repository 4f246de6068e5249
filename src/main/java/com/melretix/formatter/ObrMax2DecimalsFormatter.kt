/*
 * Formats a Double with exactly two fraction digits, dot grouping and comma decimals. It uses one
 * DecimalFormat that is configured once at init and reused on every call.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object ObrMax2DecimalsFormatter : Formatter<Double, String> {

    private const val DEFAULT_PATTERN = "###,###.##"
    private const val DEFAULT_GROUPING_SEPARATOR = '.'
    private const val DEFAULT_DECIMAL_SEPARATOR = ','
    private const val DEFAULT_MIN_FRACTION_DIGITS = 2
    private const val DEFAULT_MAX_FRACTION_DIGITS = 2
    private val defaultDecimalFormat: DecimalFormat

    init {
        val defaultSymbols = DecimalFormatSymbols.getInstance().apply {
            groupingSeparator = DEFAULT_GROUPING_SEPARATOR
            decimalSeparator = DEFAULT_DECIMAL_SEPARATOR
        }
        defaultDecimalFormat = DecimalFormat(DEFAULT_PATTERN, defaultSymbols)
        // Setting both the minimum and the maximum to 2 overrides the pattern's optional digits,
        // so 1234.5 becomes "1.234,50" and 7.0 becomes "7,00". DecimalFormat's default half-even
        // rounding applies beyond the second digit.
        defaultDecimalFormat.maximumFractionDigits = DEFAULT_MAX_FRACTION_DIGITS
        defaultDecimalFormat.minimumFractionDigits = DEFAULT_MIN_FRACTION_DIGITS
    }

    override fun format(value: Double): String {
        return defaultDecimalFormat.format(value)
    }
}
