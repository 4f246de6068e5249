/*
 * Contract cleaning user data; disableAggregation calls it before refreshing the Cgu.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface CleanUserDataRepository {
    @Throws(BnpNetworkException::class)
    fun cleanUserData()
}
