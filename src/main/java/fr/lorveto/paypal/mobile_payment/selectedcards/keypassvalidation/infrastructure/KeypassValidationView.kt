/*
 * Screen contract for keypass validation: show an empty state, or show a finalised card with its
 * redirect URL.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure

interface KeypassValidationView {
    fun showEmpty()
    fun showFinalisedCard(redirectUrl: String)
}
