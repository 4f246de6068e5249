/*
 * Lists the actions the online-payment screen asks for: loading the payment status and switching
 * its activation.
 */
package fr.lorveto.android.common.card.onlinePayment

interface OnlinePaymentContract {

    fun enableOnlinePayment(cardNumber: String)

    fun setOnlinePayment(cardNumber: String, activation: Boolean)
}
