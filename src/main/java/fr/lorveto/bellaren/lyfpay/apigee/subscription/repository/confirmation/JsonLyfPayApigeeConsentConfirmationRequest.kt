/*
 * Holds the two values that ConsentConfirmationDataSource sends as request headers.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation

data class JsonLyfPayApigeeConsentConfirmationRequest(
    val jwsApigee: String,
    val scaValidationCode: String
)
