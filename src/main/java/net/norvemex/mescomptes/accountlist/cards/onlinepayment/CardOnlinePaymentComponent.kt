/*
 * Declares an injector that fills the @Inject fields of CardOnlinePaymentActivity.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment

interface CardOnlinePaymentComponent {
    fun inject(cardOnlinePaymentActivity: CardOnlinePaymentActivity)
}
