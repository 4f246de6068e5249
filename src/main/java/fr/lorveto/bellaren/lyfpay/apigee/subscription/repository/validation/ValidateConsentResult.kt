/*
 * Outcome of a consent validation: success with the SCA code, a rejection, or any other failure.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

sealed class ValidateConsentResult {
    data class Success(val scaValidationCode: String) : ValidateConsentResult()
    object Rejected : ValidateConsentResult()
    object Failure : ValidateConsentResult()
}
