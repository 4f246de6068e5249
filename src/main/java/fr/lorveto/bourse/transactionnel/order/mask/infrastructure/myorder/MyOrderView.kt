/*
 * Display contract driven by MyOrderPresenter: it receives preformatted text, decimal counts, a
 * currency sign, error signals and string resource ids.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder

import androidx.annotation.StringRes

interface MyOrderView {

    fun showAmountText(text: String)

    fun showQuantityText(text: String)

    fun showTotalInEuro(text: String)

    fun setDecimals(quantityDecimals: Int, amountDecimals: Int)

    fun showMessage(@StringRes messageId: Int)

    fun clearFields()

    fun setCurrencySign(currencySign: String)

    fun showQuantityError()
}
