/*
 * Asks the backend, through CachedRepository, whether a check opposition may be started for a
 * given CheckRecord. isInitAllowed passes the record with a null key and returns
 * data.gererOpposition.opposable as the answer. The throwIfError override turns one specific
 * return code into a CheckOppoException before any result is read.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.InitCheckOppositionRepository
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class CheckOppositionRepository constructor(
    dataSource: DataSource<CheckRecord, JsonInitCheckOppoResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<CheckRecord, JsonInitCheckOppoResponse>(dataSource, cacheManager, exceptionLogger), InitCheckOppositionRepository {

    private companion object {}
    override fun isInitAllowed(initCheckOppo: CheckRecord): Boolean {
        return fetchAndTransform(initCheckOppo, null) { it.data.gererOpposition.opposable }
    }

    override fun throwIfError(response: JsonInitCheckOppoResponse, param: CheckRecord, key: String?) {
        // Only codeRetour -16 raises CheckOppoException; any other code passes through this
        // override without an error.
        if (response.codeRetour == -16) {
            throw CheckOppoException()
        }
    }
}
