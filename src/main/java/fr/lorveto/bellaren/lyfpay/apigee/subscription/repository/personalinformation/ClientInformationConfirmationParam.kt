/*
 * Carries the access token and client data for one confirmation call.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

data class ClientInformationConfirmationParam(
    val accessToken: String,
    val clientInformationData: ClientInformationData
)
