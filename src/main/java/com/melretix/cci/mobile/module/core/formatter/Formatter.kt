/*
 * Converts numbers to display strings for prices and percentages, and display strings back to
 * numbers. The formatting methods get their number format from the utils Formatter's
 * getDecimalFormat, with pattern "###,###.##" and a space and a comma as separator characters. The
 * parsing methods reverse this by treating a comma as the decimal point, and they give zero for
 * placeholder or unparsable input.
 */
package com.melretix.cci.mobile.module.core.formatter

import android.annotation.SuppressLint
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import java.math.BigDecimal

/**
 * Objekt für Formatierungen
 */
@SuppressLint("UseValueOf")
object Formatter{

    private const val TAG = "Formatter"

    /**
     * @param percentageValue String
     * @return String
     */
    @JvmStatic
    fun percentageValueFormatterWithTwoDecimalDigits(percentageValue: String?): String? {
        var num = percentageValue
        val localDecimalFormat = com.melretix.cci.mobile.module.core.service.common.utils.Formatter.getDecimalFormat("###,###.##", ' ', ',', 2, 3)
        if (null != num && num != "") {
            // dropLastWhile removes trailing empty pieces, so "12." yields one piece and skips
            // truncation.
            val tempStr = num.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (tempStr.size == 2) {
                // Displaying only 2 decimal digits
                if (tempStr[1].length > 2) {
                    // The fraction is cut, not rounded: "12.3456" becomes "12.34" before
                    // formatting.
                    val sb = StringBuilder()
                    num = sb.append(tempStr[0]).append(".").append(tempStr[1].substring(0, 2))
                        .toString()
                }
            }
            num = localDecimalFormat.format(num.toDouble())
        }
        return num
    }

    /**
     * @param value Float
     * @param precision Anzahl der Nachkommastellen
     * @return String
     */
    @JvmStatic
    fun formatFloatToDeFormat(value: Float, precision: Int): String {
        // precision fills both fraction-digit positions, where priceValueFormatter passes its
        // minimum and maximum.
        val decimalFormat = com.melretix.cci.mobile.module.core.service.common.utils.Formatter.getDecimalFormat(
            "###,###.##", ' ', ',', precision,
            precision
        )
        // The Float is widened directly, so 1.1f is formatted from 1.100000023841858; at small
        // precisions rounding hides this.
        return decimalFormat.format(value.toDouble())
    }

    /**
     * @param value String
     * @return Double
     */
    @JvmStatic
    fun convertFormattedStringToDouble(value: String?): Double {

        // Stays 0.0 for null, "", "n.a." or "0,00" in any case, and for text that fails to parse.
        var formattedDouble = 0.0

        if (null != value && !value.equals("", ignoreCase = true)
            && !value.equals("n.a.", ignoreCase = true)
            && !value.equals("0,00", ignoreCase = true)
        ) {
            // Keeps only digits, commas, dots and minus signs: "1 234,56 €" becomes "1234,56",
            // then "1234.56", giving 1234.56.
            var formattedNumber = value.replace("[^0-9,.-]".toRegex(), "")
            // Every comma becomes a dot, so "1.234,56" turns into "1.234.56", fails to parse, is
            // logged and gives 0.0.
            if (formattedNumber.contains(",")) {
                formattedNumber = formattedNumber.replace(",", ".")
            }

            try {
                formattedDouble = formattedNumber.trim().toDouble()
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "Error", e)
            }

        }
        return formattedDouble
    }

    /**
     * Funktion zur Wertformatierung und Erstellung von String für Kurse.
     *
     * @param value A BigDecimal Wert für Betrag, der formatiert werden soll
     * @return String wert.
     */
    @JvmStatic
    fun priceValueFormatter(value: BigDecimal, maximumFraction: Int, minimumFraction: Int): String =
        com.melretix.cci.mobile.module.core.service.common.utils.Formatter.getDecimalFormat("###,###.##", ' ', ',', minimumFraction, maximumFraction).format(value)

    /**
     * Float values keep only about seven significant places.
     */
    @JvmStatic
    fun priceValueFormatter(value: Float, maximumFraction: Int, minimumFraction: Int): String {

        var decimalRepresentation: String = value.toString()
        val decimalFormat = com.melretix.cci.mobile.module.core.service.common.utils.Formatter.getDecimalFormat("###,###.##", ' ', ',', minimumFraction, maximumFraction)

        if (decimalRepresentation != "") {
            decimalRepresentation = decimalFormat.format(decimalRepresentation.toDouble())
        }

        return decimalRepresentation

    }

    /**
     * @param aValue String
     * @return BigDecimal
     */
    @JvmStatic
    fun priceValueDeFormatter(aValue: String?): BigDecimal {
        var value = aValue
        var returnValue = BigDecimal.ZERO
        // Null, "", "n.a." and "0,00" in any case return ZERO without parsing.
        if (null != value && !value.equals("", ignoreCase = true)
            && !value.equals("n.a.", ignoreCase = true)
            && !value.equals("0,00", ignoreCase = true)
        ) {
            // Grouping spaces are removed and the comma is replaced: "1 012,5" becomes "1012.5";
            // input that does not parse yields ZERO.
            value = value.replace(" ", "")
            if (value.contains(",")) {
                value = value.replace(",", ".")
            }

            // Unlike convertFormattedStringToDouble, no other characters are stripped, so "12,50
            // €" fails here and returns ZERO after logging.
            try {
                returnValue = BigDecimal(value)
            } catch (e: Exception) {
                LogProvider.logger.e(TAG, "Error", e)
                returnValue = BigDecimal.ZERO
            }

        }
        return returnValue
    }
}
