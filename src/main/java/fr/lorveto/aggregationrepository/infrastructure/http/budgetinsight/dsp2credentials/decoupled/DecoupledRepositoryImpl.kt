/*
 * Deletes a connection through a DataRepository whose data source already yields
 * DeleteConnectionResult. Transformation passes each case through unchanged, and removeDecoupled
 * turns network exceptions into Rejected.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DecoupledRepositoryImpl(
    dataSource: AbstractDataSource<Int, DeleteConnectionResult>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Int, DeleteConnectionResult, DeleteConnectionResult>(
    dataSource,
    cacheManager,
    exceptionLogger
), DecoupledRepository {

    override fun buildCacheKey(param: Int): String? = null

    /**
     * The when covers every case of the sealed class, so a new result case fails to compile until
     * it is mapped here.
     */
    override fun transformResponse(response: DeleteConnectionResult): DeleteConnectionResult {
        return when (response) {
            DeleteConnectionResult.Accepted -> DeleteConnectionResult.Accepted
            DeleteConnectionResult.Rejected -> DeleteConnectionResult.Rejected
        }
    }

    /**
     * A BnpNetworkException yields Rejected, so callers cannot tell a network failure apart from a
     * refused deletion.
     */
    override fun removeDecoupled(idConnection: Int): DeleteConnectionResult = try {
        load(idConnection)
    } catch (exception: BnpNetworkException) {
        DeleteConnectionResult.Rejected
    }
}
