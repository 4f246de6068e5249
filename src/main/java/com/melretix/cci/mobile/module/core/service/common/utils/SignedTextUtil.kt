/*
 * Classifies numeric text as positive, negative or zero, and adds or strips sign characters. Each
 * check reduces the text to digits and minus signs, parses the rest as a Double, and answers false
 * if parsing fails, so empty or non-numeric text counts as none of the three.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import java.util.regex.Pattern

object SignedTextUtil {

    @JvmStatic
    fun addSign(text: String): String {
        var newText: String = text
        // The sign checks look at the original text, so "5" becomes "+5" while "0" and unparsable
        // text come back unchanged.
        if (!newText.startsWith("-") && isNegative(text)) {
            newText = "-$newText"
        }
        if (!newText.startsWith("+") && isPositive(text)) {
            newText = "+$newText"
        }
        return newText
    }

    @JvmStatic
    fun isZero(text: String): Boolean {
        return try {
            getParsedValue(text) == 0.0
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun isNegative(text: String): Boolean {
        return try {
            getParsedValue(text) < 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun isPositive(text: String): Boolean {
        return try {
            getParsedValue(text) > 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun removeSign(text: String): String {
        return PLUS_MINUS_PATTERN.matcher(text)
                .replaceAll("")
    }

    private fun getParsedValue(text: String): Double {
        return parseToDouble(extractSignedNumbers(text))
    }

    private fun parseToDouble(text: String): Double {
        return text.toDouble()
    }

    private fun extractSignedNumbers(text: String): String {
        // Keeps only digits and '-', so "+1,234.5" becomes "12345"; the decimal point is dropped
        // too, but the sign and the zero test still hold.
        return NUMERIC_PATTERN.matcher(text)
                .replaceAll("")
    }

    private val PLUS_MINUS_PATTERN: Pattern = Pattern.compile("[-+]")
    private val NUMERIC_PATTERN: Pattern = Pattern.compile("[^0-9-]")
}
