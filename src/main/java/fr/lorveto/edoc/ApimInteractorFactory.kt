/*
 * Picks the PieceRepository for the edoc feature. When factory reports isEnabled, it returns a
 * PieceContentRepository built with no dependencies. Otherwise dataSourceFactory binds a
 * GetPieceApiDataSource, carrying the media header generator, to baseUrl and the EDOC endpoint,
 * and GetPieceRepository wraps it with the cache and error reporter.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.http.GetPieceApiDataSource
import fr.lorveto.edoc.infrastructure.http.GetPieceRepository
import fr.lorveto.edoc.infrastructure.http.PieceContentRepository
import fr.lorveto.edoc.interactor.PieceRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ApimInteractorFactory {

    @JvmStatic
    fun create(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            dataSourceFactory: DataSourceFactory,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator
    ): PieceRepository {
        // Only the isEnabled flag of factory is read here; the data source is built by the
        // separate dataSourceFactory argument.
        return if (factory.isEnabled) {
            PieceContentRepository()
        } else {
            val getPieceApiDataSource = dataSourceFactory.initWithBaseUrl(
                    GetPieceApiDataSource(apimMediaHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.EDOC
            )

            GetPieceRepository(getPieceApiDataSource, cacheManager, exceptionLogger)
        }
    }

}
