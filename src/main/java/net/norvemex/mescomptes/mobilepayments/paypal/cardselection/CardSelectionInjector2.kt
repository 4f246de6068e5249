/*
 * Lets the card selection screen receive its injected controller.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

interface CardSelectionInjector2 {
    fun inject(activity: PaypalCardSelectionActivity)
}
