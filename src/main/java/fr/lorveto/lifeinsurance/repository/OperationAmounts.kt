/*
 * Mutable holder of an amount, which starts at zero, plus an optional code and label.
 */
package fr.lorveto.lifeinsurance.repository

import java.math.BigDecimal

class OperationAmounts {
    var amount: BigDecimal = BigDecimal.ZERO
    var code: String? = null
    var label: String? = null
}
