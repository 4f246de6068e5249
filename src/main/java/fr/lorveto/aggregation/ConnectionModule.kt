/*
 * Builds the connection-flow dependencies, namely the credentials provider and the error mapper.
 * It keeps a reference to the AnotherModeView it was created with.
 */
package fr.lorveto.aggregation

import android.content.Context
import android.content.res.Resources
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeView
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsProvider
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConnectionModule(
    val anotherModeView: AnotherModeView,
) {

    /**
     * The provider is chosen from factory.enabled. When it is true, a fake source answers without
     * any HTTP call. Otherwise a real data source is configured and wrapped in a repository.
     */
    fun createCredentialsSource(
        factory: DataSourceFactory,
        budgetInsightFactory: RequestFactory,
        cacheManager: CacheManager,
        urlRepository: VersioningUrlRepository,
        exceptionLogger: ErrorReporter
    ): DSP2CredentialsProvider =
        if (factory.enabled) {
            Dsp2CredentialsFakeSource()
        } else {

            val dataSource = DSP2CredentialsDataSource()
            // The endpoint URL is looked up by key from the versioning repository once, when the
            // provider is created.
            val uri = urlRepository.getUrl(ServiceEndpoint.URL_BI_AUTHENTICATION_CREDENTIALS).value
            val biDataSource = budgetInsightFactory.configureDataSource(dataSource, uri, false)
            // The repository combines the configured data source with the cache manager and error
            // reporter passed in.
            DSP2CredentialsRepository(biDataSource, cacheManager, exceptionLogger)
        }

    fun createConnectionInfrastructure(
        context: Context,
        resources: Resources,
    ) = AggregationErrorMapper(context, resources)
}
