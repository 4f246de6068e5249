/*
 * Maps numeric text to a state code: 1 for positive, 2 for negative, and 3 for zero or unparsable
 * text.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

class StateValueConverter : ValueConverter<Int> {
    override fun getValue(value: String): Int {
        return when {
            SignedTextUtil.isPositive(value) -> 1
            SignedTextUtil.isNegative(value) -> 2
            else -> 3
        }
    }
}
