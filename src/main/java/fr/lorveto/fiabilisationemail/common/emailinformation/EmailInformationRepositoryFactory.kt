/*
 * Builds an EmailInformationRepository whose data source is either a mock or a network source for
 * the API_EMAIL_INFOS_NEW endpoint. A flag selects the mock. Otherwise the factory first tries a
 * base-URL setup and falls back to an endpoint-only setup. It then wraps the chosen source with
 * caching, error reporting and the JSON-to-domain transformer.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationDataSource
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * It is responsible for creating {@link EmailInformationRepository}
 */
class EmailInformationRepositoryFactory {

    fun createRepository(
        isMocked: Boolean,
        tokenFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        emailInformationTransformer: EmailInformationTransformer,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): EmailInformationRepository {
        // Built up front, but only the non-mocked branch uses it.
        val emailInformationDataSource = EmailInformationDataSource(apimMediaHeaderGenerator)
        // Must match the cache key the repository uses in fetchEmailInformation and
        // invalidateCache.
        val serviceEndpoint: ServiceEndpoint = ServiceEndpoint.API_EMAIL_INFOS_NEW
        // initWithBaseUrl may return null, and then initForEndpoint is used without the base URL.
        val dataSource: DataSource<Unit, JsonEmailInformation> = if (isMocked)
            MockDataSource.forVersion(serviceEndpoint, JsonEmailInformation::class.java)
        else
            tokenFactory.initWithBaseUrl(emailInformationDataSource, baseUrl, serviceEndpoint)
                ?: tokenFactory.initForEndpoint(emailInformationDataSource, serviceEndpoint)

        return EmailInformationRepository(dataSource, cacheManager, exceptionLogger, emailInformationTransformer)
    }
}
