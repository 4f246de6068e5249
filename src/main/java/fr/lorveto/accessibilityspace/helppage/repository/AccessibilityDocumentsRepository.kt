/*
 * Fetches the accessibility document list through the shared data repository base class and wraps
 * the outcome in a DocumentsResult. This class supplies the cache key and the conversion from the
 * JSON response into a Success.
 */
package fr.lorveto.accessibilityspace.helppage.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.NetworkException

class AccessibilityDocumentsRepository(dataSource: DataSource<Unit, JsonAccessibilityPageDocuments>,
                                       cacheManager: CacheManager,
                                       exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonAccessibilityPageDocuments, DocumentsResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchDocuments(): DocumentsResult {
        // Only NetworkException is mapped to NetworkError, and any other exception thrown by load
        // reaches the caller.
        return try {
            this.load(Unit)
        } catch (e: NetworkException) {
            DocumentsResult.NetworkError
        }
    }

    /**
     * The parameter is always Unit, so every call uses this one endpoint key.
     */
    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.URL_PDF_ESPACE_ACCESSIBILITE.key

    override fun transformResponse(response: JsonAccessibilityPageDocuments): DocumentsResult.Success {
        return DocumentsResult.Success(response.accessibilityDocuments.map { doc ->
            AccessibilityPageDocument(doc.title, doc.description, doc.url)
        })
    }
}
