/*
 * Assembles an AccessibilityDocumentsRepository around a data source chosen by factory.enabled.
 * When it is true, a mock data source is built for the accessibility PDF endpoint and the JSON
 * response class. Otherwise the factory initialises HelpPageDocumentsDataSource for that endpoint.
 */
package fr.lorveto.accessibilityspace.helppage.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DocumentsRepositoryFactory {

    /**
     * Picks a mock or real data source from factory.enabled.
     */
    fun createRepository(cacheManager: CacheManager,
                         factory: DataSourceFactory,
                         exceptionLogger: ErrorReporter): AccessibilityDocumentsRepository {
        val isMocked: Boolean = factory.enabled
        val helpPageDataSource = HelpPageDocumentsDataSource()
        val endpoint = ServiceEndpoint.URL_PDF_ESPACE_ACCESSIBILITE
        val dataSource = if (isMocked) MockDataSource.forVersion(endpoint, JsonAccessibilityPageDocuments::class.java)

        else factory.initForEndpoint(helpPageDataSource, endpoint)
        // The cache manager and error reporter pass through unchanged to the repository.
        return AccessibilityDocumentsRepository(dataSource, cacheManager, exceptionLogger)
    }
}
