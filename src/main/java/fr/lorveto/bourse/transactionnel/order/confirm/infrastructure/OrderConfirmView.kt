/*
 * Contract the presenter uses to show a confirmed order and the selected account.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.infrastructure

interface OrderConfirmView {

    fun showConfirmation(orderConfirmation: OrderConfirmViewModel)

    fun showSelectedAccount(accountId: String, accountName: String)

}
