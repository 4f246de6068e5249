/*
 * Fulfils the piece-adding use case by delegating to a cached repository built from the given data
 * source, cache manager and error reporter. Any NetworkException raised while fetching is caught
 * and turned into a failure result, so callers get a result value instead of that exception.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.edoc.interactor.AddPieceUseCase
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class CachedDocumentRepository (
    datasource: AbstractDataSource<AddPieceRequest, AddPieceResult>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<AddPieceRequest, AddPieceResult>(datasource, cacheManager, exceptionLogger), AddPieceUseCase {

    override fun addPiece(request: AddPieceRequest): AddPieceResult {
        return try {
            // The identity lambda hands back the fetched AddPieceResult as it is, with no mapping
            // step.
            fetchAndTransform(request, null) { it }
        } catch (e: NetworkException) {
            AddPieceResult.Failure
        }
    }
}
