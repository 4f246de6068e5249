/*
 * Contract adding one account by id, declaring BnpNetworkException on failure.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface AddAccountRepository {
    @Throws(BnpNetworkException::class)
    fun addAccount(accountId: String)
}
