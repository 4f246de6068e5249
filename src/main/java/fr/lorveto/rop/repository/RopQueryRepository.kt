/*
 * Contract that fetches carbon footprint operations for an internal past-operations query. It
 * reports failure as a value holding the network exception instead of throwing it.
 */
package fr.lorveto.rop.repository

import fr.lorveto.rop.entity.CarbonFootprintOperation
import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.shared.network.exception.BnpNetworkException

interface RopQueryRepository {

    fun fetchCarbonFootprints(query: InternalPastOperationsQuery): RopQueryResult

    sealed class RopQueryResult {
        data class Success(
            val carbonFootprintList: List<CarbonFootprintOperation>
        ) : RopQueryResult()

        data class Failure(val exception: BnpNetworkException) : RopQueryResult()
    }
}
