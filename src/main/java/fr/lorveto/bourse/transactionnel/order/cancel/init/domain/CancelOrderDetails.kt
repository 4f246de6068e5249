package fr.lorveto.bourse.transactionnel.order.cancel.init.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Describes the details of an ongoing order cancellation
 * */
sealed class CancelOrderDetails {
    /** @property order Order to cancel information
     * @property fundClassificationName Short name of the fund
     * @property fundCutoffTime Fund cut-off time
     * @property paymentDate Payment date of the fund
     */
    data class Funds(
        val order: Order,
        val fundClassificationName: String,
        val fundCutoffTime: LocalDateTime,
        val paymentDate: LocalDate
    ) : CancelOrderDetails()

    /** @property order Order to cancel information
     * @property orderType Type of order
     * @property quantityCurrency Currency in which the quantity is expressed
     */
    data class Bonds(
        val order: Order,
        val quantityCurrency: String,
        val orderType: String,
        val limitPrice: BigDecimal?
    ) : CancelOrderDetails()

    /** @property order Order to cancel information
     * @property orderType Type of order
     * @property limitPrice Limit price in which the order was sent
     * @property tprice Current market value of the order's underlying security
     * @property limitCurrency Limit currency of the order
     */
    data class Securities(
        val order: Order,
        val orderType: String,
        val limitPrice: BigDecimal?,
        val tprice: BigDecimal?,
        val limitCurrency: String?
    ) : CancelOrderDetails()
}
