/*
 * Chooses the TransmitDocumentInteractor for sending documents. When factory reports isEnabled, it
 * returns an AlwaysTrueFilter with no dependencies. Otherwise the same factory binds an
 * UpdatePieceAttachmentsDataSource to baseUrl and the EDOC endpoint, and
 * TransmitDocumentRepository wraps it with the cache and error reporter.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.http.AlwaysTrueFilter
import fr.lorveto.edoc.infrastructure.http.TransmitDocumentRepository
import fr.lorveto.edoc.infrastructure.http.UpdatePieceAttachmentsDataSource
import fr.lorveto.edoc.interactor.TransmitDocumentInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object SimpleInteractorFactory {

    @JvmStatic
    fun create(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            baseUrl: String
    ): TransmitDocumentInteractor {
        // Unlike ApimInteractorFactory, one factory instance both decides the branch and builds
        // the data source.
        return if (factory.isEnabled) {
            AlwaysTrueFilter()
        } else {
            val updatePieceAttachmentsDataSource = factory.initWithBaseUrl(
                    UpdatePieceAttachmentsDataSource(),
                    baseUrl,
                    ServiceEndpoint.EDOC
            )
            TransmitDocumentRepository(updatePieceAttachmentsDataSource, cacheManager, exceptionLogger)
        }
    }
}
