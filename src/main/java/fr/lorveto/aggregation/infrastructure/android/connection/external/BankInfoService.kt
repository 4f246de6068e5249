/*
 * Fetches one bank's field description by id directly from the AccountDetailsRepository and lets
 * the network exception propagate to the caller instead of handling it.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external

import fr.lorveto.aggregation.entity.ExternalBankFields
import fr.lorveto.aggregation.repository.AccountDetailsRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class BankInfoService(private val repository: AccountDetailsRepository) {
    @Throws(BnpNetworkException::class)
    fun getBankInfo(bankId: String): ExternalBankFields {
        return repository.getAccountDetails(bankId)
    }
}
