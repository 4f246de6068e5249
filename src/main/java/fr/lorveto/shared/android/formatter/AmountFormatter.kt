/*
 * Reformats an amount as the user types it and tells the caller whether to keep, replace or reject
 * the text. format checks the cases in order: empty or separator-first input is Invalid, input
 * that breaks the pattern or exceeds the maximum reverts to the reformatted previous amount, and
 * other input is regrouped with spaces.
 */
package fr.lorveto.shared.android.formatter

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * A null maximumValue turns off the upper bound.
 */
class AmountFormatter(val decimalCountAllowed: Int = 2, val maximumValue: BigDecimal? = BigDecimal(99999999)) {

    /**
     * Digits and spaces, at most one dot or comma, then up to decimalCountAllowed digits; with 2,
     * "1,234" fails and counts as over the maximum.
     */
    private val amountPattern = Pattern.compile("[0-9 ]+[.,]?[0-9]{0,$decimalCountAllowed}")
    private val decimalFormat: DecimalFormat = DecimalFormat("#,###")
    private val groupingSeparator = decimalFormat.decimalFormatSymbols.groupingSeparator.toString()
    private val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator.toString()

    private fun formatAmount(input: String, amount: String): FormatResult {
        // toInt drops the fraction, which extractDecimalPart then adds back as typed, so "12345,6"
        // gives "12 345,6".
        val number = decimalFormat.format(parseAmount(amount).toInt())
        var formattedNumber = number.replace(groupingSeparator, " ")
        extractDecimalPart(amount)?.let {
            formattedNumber += it
        }
        return if (input != formattedNumber) FormatResult.Replace(formattedNumber) else FormatResult.Unchanged
    }

    fun format(previousAmount: String, amount: String): FormatResult {
        return try {
            when {
                isEmptyOrLeadingSeparator(amount) -> FormatResult.Invalid
                // The arguments are swapped on purpose: the previous text is reformatted and
                // compared with the new one, so the edit is undone.
                isAboveMaximum(amount) -> formatAmount(amount, previousAmount)
                endsWithSeparator(amount) -> FormatResult.Unchanged
                else -> formatAmount(amount, amount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FormatResult.Invalid
        }
    }

    fun parseAmount(formattedString: String): BigDecimal {
        return BigDecimal(formattedString
            .replace(" ", "")
            .replace(",", ".")
            .replace(".", ".")
        )
    }

    private fun extractDecimalPart(input: String): String? {
        return when {
            // Keeps the separator plus at most decimalCountAllowed digits, so ",345" with 2
            // becomes ",34".
            input.contains(".") -> input.substring(input.indexOf(".")).take(decimalCountAllowed + 1)
            input.contains(",") -> input.substring(input.indexOf(",")).take(decimalCountAllowed + 1)
            else -> null
        }
    }

    // True when the amount does not match the pattern, is above the maximum,
    // or equals the maximum and ends with a separator.
    private fun isAboveMaximum(amount: String): Boolean {
        return !amountPattern.matcher(amount).matches() ||
                (maximumValue != null && parseAmount(amount).compareTo(maximumValue).let { it == 1 || it == 0 && endsWithSeparator(amount) })
    }

    private fun endsWithSeparator(amount: String) = amount.endsWith(".") || amount.endsWith(",")
    private fun isEmptyOrLeadingSeparator(amount: String) = (amount == "") || amount.startsWith(".") || amount.startsWith(",")
}
