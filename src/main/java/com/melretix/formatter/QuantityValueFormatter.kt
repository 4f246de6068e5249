/*
 * Formats a BigDecimal quantity as a whole number with dot grouping through a shared DecimalFormat
 * that shows no fraction. When Utils.isValidValue accepts the result, it then reworks the text by
 * its dot-separated groups.
 */
package com.melretix.formatter

import com.melretix.cci.mobile.module.mdservice.transform.Formatter
import com.melretix.service.utils.Utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object QuantityValueFormatter : Formatter<BigDecimal, String> {

    private const val THOUSAND_SEPARATOR = "."
    private const val DECIMAL_SEPARATOR = ","
    private val decimalFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols.getInstance().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        decimalFormat = DecimalFormat("###,###.##", symbols)
        // With zero fraction digits, the fraction is rounded away half-even: 2.5 gives "2", and
        // 1234.7 gives "1.235".
        decimalFormat.maximumFractionDigits = 0
        decimalFormat.minimumFractionDigits = 0
    }

    override fun format(value: BigDecimal): String {
        val quantity = value.toDouble()

        var formattedText = decimalFormat.format(quantity)
        if (Utils.isValidValue(formattedText)){
            val quantityPartitions = formattedText.split(QuantityValueFormatter.THOUSAND_SEPARATOR)
            // More than two groups means at least a million, and the last group is removed:
            // "1.234.567" becomes "1.234".
            if (quantityPartitions.size > 2) {
                // Drops the last group and joins the remaining ones again
                formattedText = quantityPartitions.dropLast(1).reduceRight { partition, acc ->
                    "$partition${QuantityValueFormatter.THOUSAND_SEPARATOR}$acc"
                }
            } else {
                // No fraction is ever printed, so splitting on the comma leaves shorter results
                // such as "12.345" unchanged.
                formattedText = formattedText.split(QuantityValueFormatter.DECIMAL_SEPARATOR)[0]
            }

        }
        return formattedText
    }
}
