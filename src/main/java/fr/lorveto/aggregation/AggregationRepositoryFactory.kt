/*
 * Builds the key-pass status and consents repositories, each wrapping a data source chosen by the
 * DataSourceFactory's enabled flag. When the flag is true, a mock data source loaded for the
 * endpoint and JSON response class replaces the HTTP one. Otherwise the HTTP data source is bound
 * to its ServiceEndpoint through the factory. For consents, binding with the given base URL is
 * tried first, with endpoint-only binding as the fallback. The cache manager and error reporter
 * pass through unchanged to the returned repository.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsView
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ApprovalsRepositoryImpl
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsJson
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.KeyPassStatusRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.KeyPassStatusDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AggregationRepositoryFactory(val view: DonneesEtAutorisationsView) {

    // *** ****************************************
    // *** Public
    // *** ****************************************

    fun createKeyPassStatusRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter
    ): StatusRepository {

        // The HTTP data source is built up front but is read only on the non-mock branch.
        val dataSource = KeyPassStatusDataSource()
        var dataSourceForEndpoint: DataSource<Unit, JsonKeyPassStatusResponse>? = null
        val endpoint = ServiceEndpoint.KEYPASS_STATUS

        // The flag alone picks mock or network; the endpoint is the same on both branches.
        if (factory.enabled) {
            // Force Mock data
            dataSourceForEndpoint = MockDataSource.forVersion(endpoint, JsonKeyPassStatusResponse::class.java)
        }
        else {
            // Binds the HTTP data source to the key-pass status endpoint; whatever the factory
            // returns becomes the repository's source.
            dataSourceForEndpoint = factory.initForEndpoint(dataSource, endpoint)
        }

        return KeyPassStatusRepository(
            dataSource = dataSourceForEndpoint,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

    fun createConsentsRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): ListeDonneesEtAutorisationsRepository {

        // The header generator goes only to the HTTP data source; the mock branch never receives
        // it.
        val dataSource = ListeDonneesEtAutorisationsDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_CONSENTEMENTS_LISTE
        var dataSourceForEndpoint: DataSource<String, ListeDonneesEtAutorisationsJson>? = null

        if (factory.enabled) {
            dataSourceForEndpoint = MockDataSource.forVersion(endpoint, ListeDonneesEtAutorisationsJson::class.java)
        }
        else {
            // A null result from base-URL binding sends control to endpoint-only binding on the
            // same data source instance, so a base URL the factory cannot use still yields an
            // endpoint binding.
            dataSourceForEndpoint = factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
            if (dataSourceForEndpoint == null) {
                dataSourceForEndpoint = factory.initForEndpoint(dataSource, endpoint)
            }
        }

        // The concrete ApprovalsRepositoryImpl is exposed only through the
        // ListeDonneesEtAutorisationsRepository type.
        return ApprovalsRepositoryImpl(
            dataSource = dataSourceForEndpoint,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
