/*
 * Defines the contract status source: one fetch gives Success, Failure with a numeric code and
 * optional status text, or Pending, and may throw BnpNetworkException.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.pending

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractSignPendingRepository {

    sealed class KeypassContractSignResponse {
        data class Success(val status: String?, val success: Boolean) : KeypassContractSignResponse()
        data class Failure(val errorCode: Int, val status: String?) : KeypassContractSignResponse()
        /**
         * Pending is a single object with no data, so checks on it go by type.
         */
        object Pending : KeypassContractSignResponse()
    }

    @Throws(BnpNetworkException::class)
    fun fetchContractStatus(idContract: String): KeypassContractSignResponse

}
