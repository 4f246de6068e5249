/*
 * Contract listing the aggregated banks as AggregationBank entries, declaring BnpNetworkException
 * when the call fails.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ConnectionsRepository {
    @Throws(BnpNetworkException::class)
    fun getConnections(): List<AggregationBank>
}
