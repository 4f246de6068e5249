/*
 * Contract sending SendAdditionalDataParams and returning an ExternalBankSession, the same result
 * type as login.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface SendAdditionalDataRepository {
    @Throws(BnpNetworkException::class)
    fun sendAdditionalData(params: SendAdditionalDataParams): ExternalBankSession
}
