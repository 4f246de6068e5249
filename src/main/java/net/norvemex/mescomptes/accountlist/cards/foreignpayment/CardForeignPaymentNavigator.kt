/*
 * Two attach entry points, one for each foreign-payment activity type.
 */
package net.norvemex.mescomptes.accountlist.cards.foreignpayment

interface CardForeignPaymentNavigator {

    fun attachForeignPayment(activity: CardForeignPaymentActivity)

    fun attachEasterEgg(activity: CardForeignPaymentEasterEggActivity)

}
