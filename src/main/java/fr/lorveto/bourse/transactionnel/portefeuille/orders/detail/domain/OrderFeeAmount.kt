/*
 * Two shapes of monetary amount that share an amount and a currency; because the type is sealed, a
 * when expression over it can cover both shapes exhaustively.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

import java.math.BigDecimal

sealed class OrderFeeAmount {
    /**
     * The simple variant narrows this to a non-null amount, so code holding a SimpleOrderFeeAmount
     * needs no null check on it.
     */
    abstract val feeAmount: BigDecimal?
    abstract val feeCurrency: String?

    data class SimpleOrderFeeAmount(
            override val feeAmount: BigDecimal,
            override val feeCurrency: String?) : OrderFeeAmount()

    data class DetailedOrderFeeAmount(
            val feeLabel: String?,
            override val feeAmount: BigDecimal?,
            override val feeCurrency: String?,
            val feePercentage: BigDecimal?
    ) : OrderFeeAmount()
}
