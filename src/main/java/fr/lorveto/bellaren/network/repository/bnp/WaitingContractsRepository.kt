/*
 * Maps a waiting-contracts list response to WaitingContract entities for the core
 * WaitingContractsRepository interface. getWaitingContracts calls the inherited load with Unit,
 * and transformResponse is the conversion hook this class overrides. buildCacheKey returns null
 * for every call.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractsListData
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.WaitingContractsListResponse
import fr.lorveto.core.entity.waitingcontracts.WaitingContract

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.DateHelper

class WaitingContractsRepository(
        dataSource: DataSource<Unit, WaitingContractsListResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
) : ResponseRepository<Unit, WaitingContractsListResponse, List<WaitingContract>>(
        dataSource,
        cacheManager,
        exceptionLogger,
), fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository {

    override fun transformResponse(response: WaitingContractsListResponse): List<WaitingContract> {
        // The cast is unchecked. A data object of any other type throws ClassCastException, and so
        // does a null data, because the target type is non-nullable.
        val json = response.data as JsonWaitingContractsListData
        return json.listWaitingContracts.map {
            // Entries keep the response order; each one passes identifiant, type and dateValidite
            // converted with DateHelper.toLocalDate, by position.
            WaitingContract(
                    it.identifiant,
                    it.type,
                    DateHelper.toLocalDate(it.dateValidite)
            )
        }
    }

    /**
     * Nothing? as the return type means null is the only value this can produce.
     */
    override fun buildCacheKey(param: Unit): Nothing? {
        return null;
    }

    override fun getWaitingContracts(): List<WaitingContract> {
        return load(Unit)
    }
}
