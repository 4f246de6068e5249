/*
 * Classifies numeric strings by sign and adds or removes sign characters. Every check first
 * reduces the text to digits and minus signs and then parses what is left as a Double.
 */
package com.melretix.cbmd.utils.textviewutils

import java.util.regex.Pattern

object SignedTextUtil {

    // here we need to keep the negative sign (-) from value
    private val pattern: Pattern = Pattern.compile("[^0-9-]")

    /**
     * Example: "2.5" becomes "+2.5", while "-3", "+3", "0" and text that cannot be parsed come
     * back unchanged.
     */
    @JvmStatic
    fun addSign(text: String): String {
        var valueString = text
        // addSign for negative
        if (!text.startsWith("-") && isNegative(text)) {
            valueString = "-$text"
        }
        // addSign for positive
        if (!text.startsWith("+") && isPositive(text)) {
            valueString = "+$valueString"
        }
        return valueString
    }

    /**
     * Dots and plus signs are removed as well, so "-2.5 %" becomes "-25"; only the sign of the
     * result is meaningful.
     */
    private fun extractSignedNumbers(value: String): String = pattern.matcher(value).replaceAll("")

    private fun getParsedValue(text: String) = parseToDouble(extractSignedNumbers(text))

    /**
     * When nothing parseable is left, as with "" or "n/a", isNegative, isPositive and isZero all
     * return false.
     */
    @JvmStatic
    fun isNegative(text: String) = try {
        getParsedValue(text) < 0
    } catch (e: NumberFormatException) {
        false
    }

    @JvmStatic
    fun isPositive(text: String) = try {
        getParsedValue(text) > 0
    } catch (e: NumberFormatException) {
        false
    }

    @JvmStatic
    fun isZero(text: String) = try {
        getParsedValue(text) == 0.0
    } catch (e: NumberFormatException) {
        false
    }

    private fun parseToDouble(text: String): Double = text.toDouble()

    /**
     * Removes every plus and minus character anywhere in the text, not only a leading one.
     */
    @JvmStatic
    fun removeSign(text: String) = text.replace("[-+]".toRegex(), "")
}
