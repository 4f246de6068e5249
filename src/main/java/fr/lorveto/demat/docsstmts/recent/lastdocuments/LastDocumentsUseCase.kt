/*
 * Builds a LastDocumentsRepository for the document list endpoint, choosing its data source first.
 * When the factory's isEnabled flag is set, a mock source for that endpoint is used; otherwise the
 * factory binds LastDocumentsDataSource to the given base URL, and initForEndpoint is tried when
 * that binding returns null. The cache manager, error reporter and document mapper go to the
 * repository unchanged.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.JsonDocsStmtsLastDocumentsResponse
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsDataSource
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class LastDocumentsUseCase {

    fun createLastDocumentsRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String,
        transformer: DocumentMapper
    ): LastDocumentsRepository {

        val isFileDataSourceEnabled = dataSourceFactory.isEnabled
        val lastDocumentsDataSource = LastDocumentsDataSource()
        val endpoint = ServiceEndpoint.DEMAT_DOCUMENT_LIST
        val  dataSource: DataSource<Unit, JsonDocsStmtsLastDocumentsResponse> =
            if (isFileDataSourceEnabled) {
                // In this branch baseUrl and lastDocumentsDataSource are not used.
                MockDataSource.forVersion(endpoint, JsonDocsStmtsLastDocumentsResponse::class.java)
            } else {
                // When initWithBaseUrl returns null, the elvis tries initForEndpoint with the same
                // source object and endpoint but no base URL.
                dataSourceFactory.initWithBaseUrl(lastDocumentsDataSource, baseUrl, endpoint)
                    ?: dataSourceFactory.initForEndpoint(lastDocumentsDataSource, endpoint)
            }

        return LastDocumentsRepository(
            dataSource,
            cacheManager,
            logger,
            transformer
        )
    }
}
