/*
 * Builds the embedded-mode credentials repository. With factory.enabled true, it returns
 * EmbeddedCredentialsFakeSource and reads none of the other arguments. Otherwise it creates a
 * Dsp2CredentialsDataSource, configures it through budgetInsightFactory against the credentials
 * endpoint, and wraps it in Dsp2CredentialsRepositoryImpl with the cache manager and error
 * reporter.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedView
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepositoryImpl
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Builds the embedded-mode credentials repository, with a fake when DataSourceFactory.enabled is
 * true. embeddedView is only held here.
 */
class EmbeddedCredentialsFactory(
    val embeddedView: EmbeddedView,
) {

    fun createEmbeddedCredentialsRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        urlRepository: VersioningUrlRepository,
        budgetInsightFactory: RequestFactory,
        exceptionLogger: ErrorReporter
    ): Dsp2CredentialsRepository =
        if (factory.enabled) {
            EmbeddedCredentialsFakeSource()
        } else {

            val dataSource = Dsp2CredentialsDataSource()

            // The URL template matches the one used by the decoupled validation repository and by
            // the credentials accounts repositories: the credentials endpoint, a {0} segment and
            // expand=all_accounts. The false flag is passed unchanged to configureDataSource, as
            // in the other factories.
            Dsp2CredentialsRepositoryImpl(
                dataSource = budgetInsightFactory.configureDataSource(
                    dataSource,
                    "${urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value}/{0}/?expand=all_accounts",
                    false
                ),
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
            )
        }
}
