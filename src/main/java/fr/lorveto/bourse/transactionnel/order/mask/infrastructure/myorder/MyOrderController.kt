/*
 * Turns user actions on the order form into interactor calls: confirm refreshes the price, cancel
 * resets the form, and amount or quantity text is parsed into decimals before it is passed on.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder

import fr.lorveto.bourse.transactionnel.order.mask.DecimalParser
import fr.lorveto.bourse.transactionnel.order.mask.interactor.MyOrderInteractor

class MyOrderController(private val interactor: MyOrderInteractor) {
    fun confirm() {
        interactor.refreshPrice()
    }

    fun cancel() {
        interactor.resetForm()
    }

    fun setAmount(amount: String) {
        interactor.onAmountChanged(DecimalParser.parseDecimal(amount))
    }

    fun setQuantity(quantity: String) {
        interactor.onQuantityChanged(DecimalParser.parseDecimal(quantity))
    }
}
