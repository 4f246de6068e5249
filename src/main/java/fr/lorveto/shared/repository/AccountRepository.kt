/*
 * Supplies the raw account list, whose getter declares NetworkException, plus a clear operation.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.NetworkException

interface AccountRepository {
    @get:Throws(NetworkException::class)
    val accounts: List<RawAccount>

    fun clear()
}
