/*
 * Renders order-form values on a MyOrderView. Every number goes through formatAmount, which
 * formats with the requested decimal count and then swaps the dot for a comma. The other methods
 * pass errors, the currency sign and decimal settings straight to the view.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.order.mask.AmountFormatter
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import java.math.BigDecimal

class MyOrderPresenter(private val view: MyOrderView, private val resources: Resources) {

    /**
     * Amounts, quantities and the euro total all use this, so a change here alters all three
     * displays.
     */
    fun formatAmount(amount: BigDecimal, numberOfDecimals: Int): String {
        return CurrencySymbols.replaceDotWithComma(AmountFormatter.formatPlain(amount, numberOfDecimals))
    }

    fun showAmountInEuro(amountInEuro: BigDecimal, numberOfDecimals: Int) {
        // The formatted number is inserted into a string resource template rather than shown on
        // its own.
        view.showTotalInEuro(resources.getString(BourseResourceIds.amountInEuroFormat, formatAmount(amountInEuro, numberOfDecimals)))
    }

    fun showAmount(amount: BigDecimal, numberOfDecimals: Int) {
        view.showAmountText(formatAmount(amount, numberOfDecimals))
    }

    fun showAmountError() {
        view.showMessage(BourseResourceIds.amountErrorMessage)
    }

    fun clearAmount() {
        view.clearFields()
    }

    fun setCurrencySign(currencySign: String) {
        view.setCurrencySign(currencySign)
    }

    fun setDecimals(quantityNumberOfDecimals: Int, amountNumberOfDecimals: Int) {
        view.setDecimals(quantityNumberOfDecimals, amountNumberOfDecimals)
    }

    fun showQuantity(quantity: BigDecimal, numberOfDecimals: Int) {
        view.showQuantityText(formatAmount(quantity, numberOfDecimals))
    }

    fun showQuantityError() {
        view.showQuantityError()
    }
}
