/*
 * Callback through which an income row reports its parsed amount by position.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter

import java.math.BigDecimal

interface AmountChangedListener {
    fun onAmountChanged(
        position: Int,
        amount: BigDecimal?
    )
}
