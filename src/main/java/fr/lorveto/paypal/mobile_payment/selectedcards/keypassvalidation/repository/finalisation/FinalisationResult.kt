/*
 * The finalisation outcome is either Success, which holds PaypalFinalisationData, or the Empty
 * singleton, which carries no payload.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

sealed class FinalisationResult {
    data class Success(val data: PaypalFinalisationData) : FinalisationResult()
    object Empty : FinalisationResult()
}
