package fr.lorveto.transfer.instant.infrastructure

import java.math.BigDecimal

/**
 * Starts at zero with isAmountSet false, so a zero amount alone can't tell whether a value was
 * ever given.
 */
class TransferAmount {

    var amount: BigDecimal = BigDecimal.ZERO
        private set

    var isAmountSet: Boolean = false
        private set

    var isEnabled: Boolean = false

    // A null value leaves the current amount and flag untouched
    fun updateAmount(value: BigDecimal?) {
        if (value != null) {
            amount = value
            isAmountSet = true
        }
    }
}
