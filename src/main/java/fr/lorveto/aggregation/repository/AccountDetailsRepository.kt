/*
 * Contract returning the ExternalBankFields for one id; network failures surface as
 * BnpNetworkException.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.aggregation.entity.ExternalBankFields
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountDetailsRepository {
    @Throws(BnpNetworkException::class)
    fun getAccountDetails(id: String): ExternalBankFields
}
