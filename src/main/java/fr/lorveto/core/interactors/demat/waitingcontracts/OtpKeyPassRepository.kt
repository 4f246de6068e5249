/*
 * Requests an OTP key pass from bundled parameters, returning a SendOtpResult or throwing
 * NetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.shared.network.exception.NetworkException

interface OtpKeyPassRepository {

    @Throws(NetworkException::class)
    fun createOtpKeyPass(params: SendOtpParams): SendOtpResult

    /**
     * WaitingContractsInteractor sets notify to the inverse of its keypass-disabled flag.
     */
    data class SendOtpParams(
        val idGCC: String,
        val typeAuthentFinal: String,
        val notify: Boolean
    )
}
