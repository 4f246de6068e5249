/*
 * Input of one confirmation call; a null accessToken omits the jws header.
 */
package fr.lorveto.pisp.confirmation.repository

data class PispConfirmationRequest(
    val transferRequestId: String,
    val accessToken: String?,
    val traceId: String
)
