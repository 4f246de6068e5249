/*
 * Keeps an order's cash amount and share quantity consistent and sends both to the presenter. The
 * amount is stored in amountMax and the quantity in amountMin of the shared OrderMaskValues.
 * Price, currency, exchange rate and decimal places are read from OrderMaskData, so that
 * repository must be filled before refreshFields or either change handler runs. Editing one value
 * recomputes the other from priceOfOrder. The recomputed value is then shown, and for non-euro
 * orders so is the amount converted to euro.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues

import java.math.BigDecimal

class MyOrderInteractor(
        private val selectedFieldRepository: OrderMaskValues,
        private val orderMaskRepository: OrderMaskData,
        private val presenter: MyOrderPresenter
) {
    /**
     * Clears the amount display and applies the currency symbol. The presenter receives the mask's
     * decimalPlaces together with the fixed two-digit euro precision.
     */
    fun refreshFields() {
        presenter.clearAmount()
        presenter.setCurrencySign(CurrencySymbols.currencyCodeToSymbol(orderMaskRepository.currency))
        presenter.setDecimals(orderMaskRepository.decimalPlaces, DECIMALS_IN_EURO)
    }

    fun refreshTotal() {
        updateTotal()
    }

    fun refreshPrice() {
        updatePrice()
    }

    fun resetForm() {
        presenter.showQuantityError()
    }

    fun clearMessages() {
        presenter.showAmountError()
    }

    fun refreshEuroAmount() {
        // For a euro order nothing is sent to the presenter, so whatever converted amount it last
        // showed is left untouched.
        if (orderMaskRepository.currency != EURO) {
            val amount = CurrencySymbols.multiply(selectedFieldRepository.amountMax,
                    orderMaskRepository.exchangeRate)
            presenter.showAmountInEuro(amount, DECIMALS_IN_EURO)
        }
    }

    fun onAmountChanged(amount: BigDecimal) {
        // The amount must be stored before the division, because the division reads it back from
        // the repository.
        selectedFieldRepository.amountMax = amount
        // ROUND_DOWN truncates the quantity. For example, if divide yields 3.333… and
        // decimalPlaces is 0, the quantity stored is 3.
        val quantity = CurrencySymbols.divide(selectedFieldRepository.amountMax,
                orderMaskRepository.priceOfOrder)
                .setScale(orderMaskRepository.decimalPlaces, BigDecimal.ROUND_DOWN)
        selectedFieldRepository.amountMin = quantity
        // Only the quantity is redisplayed here; the amount field keeps the value the user
        // entered.
        updateTotal()
        refreshEuroAmount()
    }


    fun onQuantityChanged(quantity: BigDecimal) {
        selectedFieldRepository.amountMin = quantity
        val amount = CurrencySymbols.multiply(selectedFieldRepository.amountMin,
                orderMaskRepository.priceOfOrder)
        // Must run before refreshEuroAmount, because the euro conversion reads amountMax.
        selectedFieldRepository.amountMax = amount
        refreshEuroAmount()
        updatePrice()
    }

    private fun updateTotal() {
        presenter.showQuantity(selectedFieldRepository.amountMin, orderMaskRepository.decimalPlaces)
    }

    private fun updatePrice() {
        presenter.showAmount(selectedFieldRepository.amountMax, DECIMALS_IN_EURO)
    }

    companion object {

        private const val DECIMALS_IN_EURO = 2
        private const val EURO = "EUR"
    }

}
