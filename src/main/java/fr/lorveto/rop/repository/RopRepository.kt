/*
 * Contract that fetches a FutureRop per account and may throw BnpNetworkException; CacheKeys
 * builds keys such as FUTUREROP_acc.
 */
package fr.lorveto.rop.repository

import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.shared.network.exception.BnpNetworkException

interface RopRepository {

    @Throws(BnpNetworkException::class)
    fun fetchRop(accountId: String): FutureRop

    object CacheKeys {
        @JvmStatic
        fun prefix() = "FUTUREROP"

        fun cacheKey(accountId: String) = "${prefix()}_$accountId"
    }
}
