/*
 * Execution outcome of an order: the quantity, price, and gross, fee and net amounts, each held as
 * a simple amount with a currency, plus two dates kept as raw Long values.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain

data class ExecutedSingle(
        val executedQuantity: OrderFeeAmount.SimpleOrderFeeAmount?,
        val executionPrice: OrderFeeAmount.SimpleOrderFeeAmount?,
        val executedGrossAmount: OrderFeeAmount.SimpleOrderFeeAmount?,
        val executedFeesAmount: OrderFeeAmount.SimpleOrderFeeAmount?,
        val executedNetAmount: OrderFeeAmount.SimpleOrderFeeAmount?,
        val executionDate: Long?,
        val valueDate: Long?
)
