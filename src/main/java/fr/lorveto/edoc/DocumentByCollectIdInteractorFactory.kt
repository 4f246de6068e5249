/*
 * Builds the EDOC document repository. When mocking is on, it uses a mock data source versioned
 * for the EDOC endpoint. Otherwise it uses a real data source over a DocumentByCollectIdDataSource
 * that carries the media header generator, bound to the base URL when possible. The chosen source
 * is wrapped with the cache manager and error reporter in DocumentRepositoryImpl.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.http.DocumentByCollectIdDataSource
import fr.lorveto.edoc.infrastructure.http.DocumentRepositoryImpl
import fr.lorveto.edoc.infrastructure.http.DocumentByCollectIdRequest
import fr.lorveto.edoc.infrastructure.http.JsonDocumentByCollectIdResponse
import fr.lorveto.edoc.interactor.EdocRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DocumentByCollectIdInteractorFactory {

    fun createInteractor(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): EdocRepository {
        val documentSource = DocumentByCollectIdDataSource(
            apimMediaHeaderGenerator
        )
        val endpoint = ServiceEndpoint.EDOC
        // The declared type makes both branches yield a data source from
        // DocumentByCollectIdRequest to JsonDocumentByCollectIdResponse, which
        // DocumentRepositoryImpl receives.
        val dataSource: DataSource<DocumentByCollectIdRequest, JsonDocumentByCollectIdResponse> = if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonDocumentByCollectIdResponse::class.java)
        } else {
            // Falls back to a data source without base URL when none could be built
            dataSourceFactory.initWithBaseUrl(documentSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(documentSource, endpoint)
        }
        return DocumentRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}
