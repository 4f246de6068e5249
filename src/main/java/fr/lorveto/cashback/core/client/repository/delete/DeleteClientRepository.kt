/*
 * Wraps the DELETE data source in DataRepository and reduces the outcome to DeleteClientResult.
 * deleteClient calls load, and a BnpNetworkException becomes Failure instead of propagating.
 */
package fr.lorveto.cashback.core.client.repository.delete

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DeleteClientRepository(
    dataSource: DataSource<Unit, NetworkResponse<Unit>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, NetworkResponse<Unit>, DeleteClientResult>(dataSource, cacheManager, exceptionLogger) {

    fun deleteClient(): DeleteClientResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            DeleteClientResult.Failure
        }
    }

    override fun buildCacheKey(param: Unit): String? {
        return null
    }

    /**
     * Every response, whether the 204 code-only form or a code with a body, maps to Success.
     * Within this class, Failure comes only from the catch in deleteClient.
     */
    override fun transformResponse(response: NetworkResponse<Unit>): DeleteClientResult {
        return DeleteClientResult.Success
    }

}
