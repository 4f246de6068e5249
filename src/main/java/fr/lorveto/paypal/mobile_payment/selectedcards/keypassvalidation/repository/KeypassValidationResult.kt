/*
 * The three outcomes of keypass validation: success carrying a token, invalid code, or failure.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository

sealed class KeypassValidationResult{
    data class Success(val scaAccessToken: String): KeypassValidationResult()
    object InvalidCode: KeypassValidationResult()
    object Failure: KeypassValidationResult()
}
