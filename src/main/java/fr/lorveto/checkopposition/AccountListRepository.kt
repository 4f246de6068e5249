/*
 * Repository contract for loading the list of check accounts, which may throw BnpNetworkException.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.CheckAccount
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountListRepository {
    @Throws(BnpNetworkException::class)
    fun fetchAccounts(): List<CheckAccount>
}
