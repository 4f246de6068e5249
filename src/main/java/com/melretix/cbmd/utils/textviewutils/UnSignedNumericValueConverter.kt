/*
 * Formats like SignedNumericValueConverter, but shows the number with all sign characters removed,
 * so the arrow alone carries the direction.
 */
package com.melretix.cbmd.utils.textviewutils

class UnSignedNumericValueConverter(
    private val valueIndicator: String,
    private val arrowUp: String,
    private val arrowDown: String
) : ValueConverter<String> {
    override fun getValue(value: String): String {
        val text = SignedTextUtil.removeSign(value)
        return when {
            // The sign is tested on the original value, so "-4" with indicator "%" shows "4 %"
            // after the down arrow.
            SignedTextUtil.isNegative(value) -> "$arrowDown $text $valueIndicator"
            SignedTextUtil.isPositive(value) -> "$arrowUp $text $valueIndicator"
            SignedTextUtil.isZero(value) -> "$text $valueIndicator"
            else -> text
        }
    }
}
