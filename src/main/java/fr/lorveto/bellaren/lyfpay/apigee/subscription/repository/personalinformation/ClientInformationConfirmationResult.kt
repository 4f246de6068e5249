/*
 * Outcome of a confirmation: Success carries scaId and an optional providerAuthenticationId, and
 * Failure carries nothing.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

sealed class ClientInformationConfirmationResult {
    data class Success(
        val scaId: String,
        val providerAuthenticationId: String?
    ) : ClientInformationConfirmationResult()

    object Failure : ClientInformationConfirmationResult()
}
