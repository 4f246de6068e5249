/*
 * Builds a ContactRepository for the URL_ASSISTANCE_CONTACT endpoint and picks its data source
 * from the factory's enabled flag. When the flag is set, a MockDataSource typed to
 * JsonAssistanceContactResponse is used. Otherwise a new AssistanceContactDataSource is
 * initialised against baseUrl. The cache manager, error reporter and date formatter are passed
 * straight to the repository.
 */
package fr.lorveto.assistance.detail

import fr.lorveto.assistance.detail.repository.AssistanceContactDataSource
import fr.lorveto.assistance.detail.repository.ContactRepository
import fr.lorveto.assistance.detail.repository.JsonAssistanceContactResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Factory used to create the ContactRepository.
 */
class ContactRepositoryFactory {

    fun createContactRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        dateFormatter: DateFormatter,
        baseUrl: String,
    ): ContactRepository {
        val isMockEnabled = dataSourceFactory.enabled
        val contactDataSource = AssistanceContactDataSource()
        val dataSource = if (isMockEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.URL_ASSISTANCE_CONTACT,
                JsonAssistanceContactResponse::class.java
            )
        } else {
            // If initWithBaseUrl returns null, the same data source instance is initialised for
            // the endpoint alone, without baseUrl.
            dataSourceFactory.initWithBaseUrl(
                dataSource = contactDataSource,
                baseUrl = baseUrl,
                service = ServiceEndpoint.URL_ASSISTANCE_CONTACT
            ) ?: dataSourceFactory.initForEndpoint(
                dataSource = contactDataSource,
                service = ServiceEndpoint.URL_ASSISTANCE_CONTACT
            )
        }
        return ContactRepository(dataSource, cacheManager, logger, dateFormatter)
    }
}
