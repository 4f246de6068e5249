/*
 * Confirms a signature from an id and an optional otp, and throws BnpNetworkException on failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.BnpNetworkException

interface SignatureConfirmationRepository {
    data class Data(
        val id: String,
        val otp: String?
    )

    @Throws(BnpNetworkException::class)
    fun confirmSignature(confirmationData: Data)
}
