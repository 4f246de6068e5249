/*
 * Turns the session's purchase order lines into priced value orders and hands the outcome to the
 * presenter. confirmPurchase reads the lines from the repository. buildValueOrders runs each line
 * through calculateStockNumber and then calculateAmount. The finished list, or the caught failure,
 * is wrapped in ConfirmPurchaseResult. One failing line fails the whole confirmation, so the
 * presenter gets either every value order or none.
 */
package fr.lorveto.core.interactors.conseilbpf.purchase.confirm

import fr.lorveto.core.entity.conseilbpf.PurchaseOrderLine
import fr.lorveto.core.entity.conseilbpf.ValueOrder
import fr.lorveto.core.repository.conseilbpf.BpfSessionRepository
import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal
import java.math.RoundingMode

class ConfirmPurchaseInteractor(
    private val sessionRepository: BpfSessionRepository,
    private val presenter: PurchaseConfirmPresenter
) {

    fun confirmPurchase() {
        val result = try {
            val order = sessionRepository.getPurchaseOrders()
            val values = buildValueOrders(order)
            ConfirmPurchaseResult.SuccessValueOrders(values)
        } catch (e: NetworkException) {
            ConfirmPurchaseResult.FailureValueOrders(e)
        } catch (exception: CalculateStockNumberException) {
            ConfirmPurchaseResult.FailureValueOrders(exception)
        }
        // Only network and stock calculation failures are caught; any other exception propagates
        // and the presenter is not called.
        presenter.displayResult(result)
    }

    private fun buildValueOrders(purchaseOrders: List<PurchaseOrderLine>): List<ValueOrder> {
        return purchaseOrders.map {
            val initialNumber = it.amount
            // A missing price becomes zero, so the division below throws and the whole
            // confirmation ends as a failure.
            val stockNumber =
                calculateStockNumber(initialNumber, it.price ?: BigDecimal.ZERO, it.allowDecimal)
            ValueOrder(
                label = it.label,
                name = it.name,
                amount = calculateAmount(stockNumber, it.price ?: BigDecimal.ZERO),
                initAmount = stockNumber
            )
        }
    }

    /**
     * Both factors have scale 2, so the product has scale 4 before HALF_UP rounding to cents: 2.99
     * × 10.01 = 29.9299 gives 29.93. Inputs with more than two non-zero decimals make setScale(2)
     * throw ArithmeticException.
     */
    fun calculateAmount(stockCalculated: BigDecimal, price: BigDecimal): BigDecimal {
        val stock = stockCalculated.setScale(2)
        val value = price.setScale(2)
        val amount = stock.multiply(value)
        return amount.setScale(2, RoundingMode.HALF_UP)
    }

    fun calculateStockNumber(
        amount: BigDecimal,
        price: BigDecimal,
        allowDecimal: Boolean
    ): BigDecimal {
        return try {
            if (allowDecimal) {
                val scaledAmount = amount.setScale(2)
                val scaledPrice = price.setScale(2)
                // divide without a scale keeps the dividend's scale of 2, so 29.99 / 10.01 rounds
                // HALF_EVEN to 3.00.
                scaledAmount.divide(scaledPrice, RoundingMode.HALF_EVEN)
            } else {
                // The exact quotient is truncated without prior cents rounding: 29.99 / 10.01
                // (2.996…) becomes 2.
                val scaledAmount = amount.setScale(2)
                val scaledPrice = price.setScale(2)
                // Only whole units can be ordered: drop the fractional part
                scaledAmount.divide(scaledPrice, 0, RoundingMode.DOWN)
            }
        } catch (e: ArithmeticException) {
            // A zero price, or more than two non-zero decimals in either input, ends here.
            throw CalculateStockNumberException("something wrong happened when calculateStockNumber")
        }
    }

    sealed class ConfirmPurchaseResult {
        data class FailureValueOrders(val exception: Throwable) : ConfirmPurchaseResult()
        data class SuccessValueOrders(val valueOrders: List<ValueOrder>) : ConfirmPurchaseResult()
    }

    data class CalculateStockNumberException(override val message: String) : Exception(message)
}
