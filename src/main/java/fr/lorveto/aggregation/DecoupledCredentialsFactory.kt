/*
 * Builds the two repositories of the decoupled credentials flow, one over
 * DeleteConnectionDataSource and one over DecoupledValidationDataSource. Both read factory.enabled
 * first and return a fake from this package when it is true. Otherwise they configure a new data
 * source through budgetInsightFactory with a URL taken from the credentials endpoint, then wrap it
 * with the cache manager and error reporter. Each call builds fresh objects, and nothing from a
 * call is stored on the instance.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledView
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Builds the decoupled-mode credential repositories, with fakes when DataSourceFactory.enabled
 * is true. decoupledView is only held here.
 */
class DecoupledCredentialsFactory(
    val decoupledView: DecoupledView,
) {

    /**
     * The URL here is the credentials endpoint plus a {0} segment with no query, unlike the
     * validation repository below.
     */
    fun createDecoupledCredentialsRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        urlRepository: VersioningUrlRepository,
        budgetInsightFactory: RequestFactory,
        exceptionLogger: ErrorReporter
    ): fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository =
        if (factory.enabled) {
            DecoupledCredentialsFakeSource()
        } else {

            val dataSource = fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DeleteConnectionDataSource()

            fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepositoryImpl(
                dataSource = budgetInsightFactory.configureDataSource(
                    dataSource,
                    "${urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value}/{0}/",
                    false
                ),
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
            )
        }

    /**
     * Its parameter order differs from createDecoupledCredentialsRepository: budgetInsightFactory
     * comes before urlRepository, so positional callers must follow each signature. The URL adds
     * expand=all_accounts to the same credentials path.
     */
    fun createDecoupledExpandedRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        budgetInsightFactory: RequestFactory,
        urlRepository: VersioningUrlRepository,
        exceptionLogger: ErrorReporter,
    ): fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository =
        if (factory.enabled) {
            // The fake is returned without reading urlRepository, so no endpoint lookup happens
            // while fakes are on.
            DecoupledValidationFakeSource()
        } else {

            val dataSource = fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationDataSource()

            fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepositoryImpl(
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
