/*
 * Turns the session's sell order lines into priced value orders that also carry a sold percentage,
 * then hands the outcome to the presenter. confirmSell reads the lines from the repository.
 * buildValueOrders runs each line through calculateStockNumber, calculateAmount and
 * calculatePercentage. The list, or the caught failure, is wrapped in ConfirmSellResult. Stock and
 * amount follow the same cents rules as the purchase side, and one failing line fails the whole
 * confirmation.
 */
package fr.lorveto.core.interactors.conseilbpf.sell.confirm

import fr.lorveto.core.entity.conseilbpf.SellOrderLine
import fr.lorveto.core.entity.conseilbpf.SellValueOrder
import fr.lorveto.core.repository.conseilbpf.BpfSessionRepository
import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal
import java.math.RoundingMode

class ConfirmSellInteractor(
    private val sessionRepository: BpfSessionRepository,
    private val presenter: SellConfirmPresenter
) {

    /**
     * An amount above outstandingAmount caps at 100, and an equal amount gives 1.00 × 100 = 100.
     * Otherwise 2 / 3 keeps scale 2 as 0.67, times 100.0 gives 67.000, and toInt truncates it to
     * 67. A zero outstandingAmount with amount at or below it throws ArithmeticException, which
     * confirmSell does not catch.
     */
    fun calculatePercentage(amount: BigDecimal, outstandingAmount: BigDecimal): Int {
        return if (amount > outstandingAmount) {
            100
        } else {
            // The proportion keeps at least two decimals with HALF_EVEN, so 50.00 / 200.00 = 0.25
            // gives 25, and 50 / 200 gives 25 as well.
            val proportion = amount.divide(outstandingAmount, maxOf(amount.scale(), 2), RoundingMode.HALF_EVEN)
            val result = proportion * BigDecimal.valueOf(MAX_PERCENT.toDouble())
            result.toInt()
        }
    }

    fun confirmSell() {
        val result = try {
            val order = sessionRepository.getSellOrders()
            val values = buildValueOrders(order)
            ConfirmSellResult.SuccessValueOrders(values)
        } catch (e: NetworkException) {
            ConfirmSellResult.FailureValueOrders(e)
        } catch (exception: CalculateStockNumberException) {
            ConfirmSellResult.FailureValueOrders(exception)
        }
        presenter.displayResult(result)
    }

    private fun buildValueOrders(sellOrders: List<SellOrderLine>): List<SellValueOrder> {
        return sellOrders.map {
            val initialNumber = it.amount
            // Stock is computed before the percentage, so a null price fails the line with
            // CalculateStockNumberException first.
            val stockNumber =
                calculateStockNumber(initialNumber, it.price ?: BigDecimal.ZERO, it.allowDecimal)
            // percentage is based on the raw order amount, not on the whole-unit stock number.
            SellValueOrder(
                label = it.label,
                name = it.name,
                value = it.price ?: BigDecimal.ZERO,
                amount = calculateAmount(stockNumber, it.price ?: BigDecimal.ZERO),
                initAmount = stockNumber,
                percentage = calculatePercentage(it.amount, it.outstandingAmount)
            )
        }
    }

    /**
     * Scale 2 times scale 2 gives scale 4, which is rounded HALF_UP to cents: 3.00 × 10.01 =
     * 30.0300 gives 30.03.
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
                scaledAmount.divide(scaledPrice, RoundingMode.HALF_EVEN)
            } else {
                val scaledAmount = amount.setScale(2)
                val scaledPrice = price.setScale(2)
                // Only whole units can be sold: drop the fractional part
                scaledAmount.divide(scaledPrice, 0, RoundingMode.DOWN)
            }
        } catch (e: ArithmeticException) {
            // A zero price, or more than two non-zero decimals in either input, ends here.
            throw CalculateStockNumberException("something wrong happened when calculateStockNumber")
        }
    }

    sealed class ConfirmSellResult {
        data class FailureValueOrders(val exception: Throwable) : ConfirmSellResult()
        data class SuccessValueOrders(val valueOrders: List<SellValueOrder>) : ConfirmSellResult()
    }

    data class CalculateStockNumberException(override val message: String) : Exception(message)

    companion object {
        /**
         * Factor that turns the proportion into a whole percentage.
         */
        private const val MAX_PERCENT = 100
    }
}
