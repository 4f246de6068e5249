/*
 * Declares how one KeyPassData value is saved and read back; both operations may throw
 * BnpNetworkException.
 */
package fr.lorveto.core.shared.keypass.repository

import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.shared.network.exception.BnpNetworkException

interface KeypassRepository {
    @Throws(BnpNetworkException::class)
    fun save(keyPassData: KeyPassData)

    @Throws(BnpNetworkException::class)
    fun getData(): KeyPassData
}
