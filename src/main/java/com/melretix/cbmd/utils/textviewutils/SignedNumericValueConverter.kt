/*
 * Formats a numeric string as arrow, value and indicator, choosing the arrow from the parsed sign.
 * Zero gets no arrow, and text that cannot be parsed is returned unchanged.
 */
package com.melretix.cbmd.utils.textviewutils

class SignedNumericValueConverter @JvmOverloads constructor(
    private val valueIndicator: String,
    private val arrowUp: String,
    private val arrowDown: String,
    private val requirePositiveSign: Boolean = false
) : ValueConverter<String> {
    override fun getValue(value: String) = when {
        SignedTextUtil.isNegative(value) -> "$arrowDown ${SignedTextUtil.addSign(value)} $valueIndicator"
        // Without requirePositiveSign, "3" stays "3"; with it, addSign turns it into "+3".
        SignedTextUtil.isPositive(value) ->
            "$arrowUp ${if (requirePositiveSign) SignedTextUtil.addSign(value) else value} $valueIndicator"
        SignedTextUtil.isZero(value) -> "$value $valueIndicator"
        else -> value
    }
}
