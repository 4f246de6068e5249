/*
 * Fetches a grid stream through the cached repository base and wraps the outcome in a GridResult,
 * so callers branch on Success or Failure instead of catching network errors.
 */
package fr.lorveto.authentication.rpim.repository.grid

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.InputStream

/**
 * Fetch grid
 */
class GridRepository(
        dataSource: DataSource<GridRequest, InputStream>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
): CachedRepository<GridRequest, InputStream>(dataSource, cacheManager, exceptionLogger) {

    fun fetchResult(param: GridRequest): GridResult {
        return try {
            fetchAndTransform(param, null) { inputStream: InputStream -> GridResult.Success(inputStream) }
        } catch (bne: BnpNetworkException) {
            // Only network exceptions become a Failure; any other exception reaches the caller.
            GridResult.Failure(bne)
        }
    }

}
