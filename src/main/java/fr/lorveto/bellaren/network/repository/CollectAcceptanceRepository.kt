/*
 * Sends a collect-acceptance record through the shared ResponseRepository machinery and discards
 * the reply. sendAcceptance hands the data to the inherited load. buildCacheKey and
 * transformResponse are the hooks this class supplies to ResponseRepository. transformResponse
 * returns Unit, so callers get nothing back.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class CollectAcceptanceRepository(
    datasource: DataSource<CollectAcceptanceData, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<CollectAcceptanceData, DummyResponse, Unit>(
    datasource, cacheManager, exceptionLogger
), AcceptanceRepository {

    override fun buildCacheKey(param: CollectAcceptanceData): String {
        // The key joins idGcc, idConsentement and checkStatus, so the same consent sent with
        // another status gets another key. For example, ids 12 and 7 with status true give
        // "collectConsentement : 12, idConsentement : 7, checkStatus : true".
        return "collectConsentement : ${param.idGcc}, idConsentement : ${param.idConsentement}, checkStatus : ${param.checkStatus}"
    }

    override fun sendAcceptance(collectAcceptance: CollectAcceptanceData) {
        load(collectAcceptance)
    }

    override fun transformResponse(response: DummyResponse) {
        // The response carries no data to map
    }

}
