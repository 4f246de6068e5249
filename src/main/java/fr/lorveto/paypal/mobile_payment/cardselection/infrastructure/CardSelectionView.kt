/*
 * Screen contract the view updater drives: origin label, full list render, dismissal.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

interface CardSelectionView {

    fun showOrigin(origin : String)

    fun render(cardSelectionViewModel: PaypalCardSelectionViewModel)

    fun dismiss()
}
