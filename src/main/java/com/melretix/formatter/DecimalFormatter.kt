/*
 * Formats a Float as text with exactly one fraction digit, dot grouping and comma decimals, using
 * one DecimalFormat that is built once at init and reused on every call.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object DecimalFormatter : Formatter<Float, String> {

    private val decimalFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols.getInstance().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        // The one-digit limits override the pattern's optional digits, so 5f gives "5,0" and
        // 1234.56f gives "1.234,6".
        decimalFormat = DecimalFormat("###,###.##" , symbols).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }

    override fun format(value: Float): String {
        return decimalFormat.format(value.toDouble())
    }
}
