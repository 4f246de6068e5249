/*
 * Chooses the PieceUseCase. It returns a DefaultPieceInteractor when the factory reports
 * isEnabled, and otherwise a CachedPieceInteractor that wraps a PieceDeleteDataSource bound to the
 * base URL and EDOC endpoint, plus the cache manager and error reporter. Unlike
 * EdocInteractorFactory, a single factory both decides the branch and builds the data source.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.http.CachedPieceInteractor
import fr.lorveto.edoc.infrastructure.http.DefaultPieceInteractor
import fr.lorveto.edoc.infrastructure.http.PieceDeleteDataSource
import fr.lorveto.edoc.interactor.PieceUseCase
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import kotlin.jvm.JvmStatic

object EdocListInteractorFactory {
    @JvmStatic
    fun createInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String
    ): PieceUseCase {
        return if (factory.isEnabled) {
            DefaultPieceInteractor()
        } else {
            CachedPieceInteractor(
                factory.initWithBaseUrl(
                    PieceDeleteDataSource(),
                    baseUrl,
                    ServiceEndpoint.EDOC
                ), cacheManager, exceptionLogger
            )
        }
    }
}
