/*
 * Implements the piece use case on a data repository whose Unit response is mapped to a
 * PieceResult. createPiece runs a DeletePieceRequest through load, and a NetworkException becomes
 * a failure result.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.PieceResult
import fr.lorveto.edoc.interactor.PieceUseCase
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class CachedPieceInteractor (
    datasource: AbstractDataSource<DeletePieceRequest, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<DeletePieceRequest, Unit, PieceResult>(datasource, cacheManager, exceptionLogger), PieceUseCase {
    // No cache key for this request
    override fun buildCacheKey(request: DeletePieceRequest): String? = null

    /**
     * Unit carries no data, so every response that reaches this mapping counts as success.
     */
    override fun transformResponse(response: Unit): PieceResult {
        return PieceResult.Success
    }

    override fun createPiece(request: DeletePieceRequest): PieceResult {
        return try {
            // Only NetworkException is caught below; any other exception still reaches the caller.
            load(request)
        } catch (e: NetworkException) {
            PieceResult.Failure
        }
    }

}
