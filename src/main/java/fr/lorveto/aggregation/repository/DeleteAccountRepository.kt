/*
 * Contract deleting a single account by id, declaring BnpNetworkException.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface DeleteAccountRepository {
    @Throws(BnpNetworkException::class)
    fun deleteAccount(accountId: String)
}
