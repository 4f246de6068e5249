/*
 * Formats numeric strings with space grouping and comma decimals, choosing the fraction digits by
 * magnitude. format picks four, three or two digits from the value's range and hands them to
 * formatAll. formatAll writes those limits onto the single shared DecimalFormat just before it
 * formats, so each call sets its own limits on that shared format. Text containing a letter is
 * returned unchanged.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object NumberDecimalFormatter : Formatter<String, String> {

    private val ALPHABETS_PATTERN: Pattern = Pattern.compile("[a-zA-Z]")
    private val decimalFormat: DecimalFormat
    private val symbols = DecimalFormatSymbols.getInstance().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }

    init {
        decimalFormat = DecimalFormat("###,###.##", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    @JvmStatic
    fun formatAll(value: String?, minFractionDigits : Int, maxFractionDigits : Int): String {
        var formattedValue = ""
        // An empty string yields "", and a null value fails at the non-null assertion.
        if (value != "") {
            formattedValue = value!!
            // Any ASCII letter skips formatting, so "1e5" is returned exactly as given.
            if (!ALPHABETS_PATTERN.matcher(value).find()) {
                decimalFormat.minimumFractionDigits = minFractionDigits
                decimalFormat.maximumFractionDigits = maxFractionDigits
                // BigDecimal keeps the exact decimal digits, and HALF_UP applies: "0.12345" with
                // four digits gives "0,1235".
                formattedValue = decimalFormat.format(BigDecimal(value))
            }
        }
        return formattedValue
    }

    override fun format(value: String): String {
        var formattedValue = value
        // Empty or lettered input is returned untouched, as formatAll would return it.
        if (value == "" || ALPHABETS_PATTERN.matcher(value).find()) return formattedValue
        // Text without letters that is still not a plain decimal, such as "1,5", makes BigDecimal
        // throw NumberFormatException.
        val tokens = BigDecimal(value)
        // Values strictly between -1 and 1 get four digits, so "0.5" gives "0,5000".
        if (tokens > BigDecimal.valueOf(-1) && tokens < BigDecimal.ONE) {
            formattedValue = formatAll(value, 4, 4)
        } else if ((tokens >= BigDecimal.ONE && tokens < BigDecimal.TEN) || (tokens > BigDecimal.valueOf(-10) && tokens <= BigDecimal.valueOf(-1))) {
            // "-5" falls in this band and gives "-5,000".
            formattedValue = formatAll(value, 3,3)
        } else if (tokens >= BigDecimal.TEN || tokens <= BigDecimal.valueOf(-10)) {
            // "1234.5" gives "1 234,50".
            formattedValue = formatAll(value, 2,2)
        }
        return formattedValue
    }
}
