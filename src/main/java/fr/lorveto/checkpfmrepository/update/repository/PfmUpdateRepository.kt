/*
 * Wraps the PFM update data source in a DataRepository. It turns a boolean into a statut code,
 * sends it and reduces the reply to Success or Failure, and network errors become Failure instead
 * of propagating.
 */
package fr.lorveto.checkpfmrepository.update.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PfmUpdateRepository(dataSource: DataSource<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse>,
                          cacheManager: CacheManager,
                          exceptionLogger: ErrorReporter) :
        DataRepository<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse, PfmUpdateRepository.Result>(dataSource, cacheManager, exceptionLogger) {

    companion object {}

    override fun transformResponse(response: JsonRestitCategAutoPfmUpdateResponse): Result {
        // Only an exact "0" counts as success; any other code, such as "1" or "00", gives Failure.
        return if (response.codeRetour == "0") Result.Success else Result.Failure
    }

    override fun buildCacheKey(param: JsonRestitCategAutoPfmUpdateRequest): String? = null

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    /**
     * Example: fetchStatus(true) sends statut "1". A reply with codeRetour "0" returns Success,
     * and any BnpNetworkException thrown by load returns Failure.
     */
    fun fetchStatus(status: Boolean): Result {
        return try {
            load(JsonRestitCategAutoPfmUpdateRequest(toStatusCode(status)))
        } catch (e: BnpNetworkException) {
            Result.Failure
        }
    }

    fun toStatusCode(status: Boolean): String {
       return if(status)"1" else "0"
    }
}
