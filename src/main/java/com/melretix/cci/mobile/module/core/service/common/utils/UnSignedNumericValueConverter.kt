/*
 * Formats signed numeric text for display, replacing the sign with an up or down arrow and
 * appending an indicator.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

class UnSignedNumericValueConverter(
        private val valueIndicator: String,
        private val arrowUp: String,
        private val arrowDown: String
) : ValueConverter<String> {
    override fun getValue(value: String): String {
        // Every '+' and '-' is removed first. With arrowUp "^" and indicator "%", "+2.5" becomes
        // "^ 2.5 %", and unparsable text comes back stripped with no indicator.
        var adaptedValue: String = SignedTextUtil.removeSign(value)
        if (SignedTextUtil.isNegative(value)) {
            adaptedValue = "$arrowDown $adaptedValue $valueIndicator"
        } else if (SignedTextUtil.isPositive(value)) {
            adaptedValue = "$arrowUp $adaptedValue $valueIndicator"
        } else if (SignedTextUtil.isZero(value)) {
            adaptedValue += " $valueIndicator"
        }
        return adaptedValue
    }
}
