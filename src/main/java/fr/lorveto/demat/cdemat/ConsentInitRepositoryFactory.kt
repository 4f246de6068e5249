/*
 * Builds a ConsentInitRepository for the API_CDEMAT_SUBSCRIPTIONS_INITIALISATION endpoint. It
 * wraps the given session header generator in a ConsentInitGetService, then picks a data source: a
 * canned mock when isMocked is set, otherwise a factory-built one bound to that service. The
 * repository gets that data source along with the cache manager and error reporter as passed in.
 */
package fr.lorveto.demat.cdemat

import fr.lorveto.demat.cdemat.repository.ConsentInitGetService
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository
import fr.lorveto.demat.cdemat.repository.JsonStatementsAndDocumentsReceptionConsentInitResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class ConsentInitRepositoryFactory {

    fun createConsentInitRepository(
        cacheManager: CacheManager,
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        exceptionLogger: ErrorReporter,
        dematDeactivationMediaHeaderGenerator: SessionMediaHeaderGenerator
    ): ConsentInitRepository {

        val consentInitGetService = ConsentInitGetService(
            apimMediaHeaderGenerator = dematDeactivationMediaHeaderGenerator
        )

        // The mock is built for the same response class that the data source is typed with, so
        // both branches yield one DataSource type; with isMocked the get service and baseUrl go
        // unused.
        val dataSource: DataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse> =
            if (isMocked) MockDataSource.forVersion(
                ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_INITIALISATION,
                JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java
            ) else {
                // The base-URL variant is tried first, and only if it yields null does
                // initForEndpoint build a source for the same service and endpoint.
                dataSourceFactory.initWithBaseUrl(
                    dataSource = consentInitGetService,
                    baseUrl = baseUrl,
                    service = ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_INITIALISATION
                ) ?: dataSourceFactory.initForEndpoint(
                    dataSource = consentInitGetService,
                    service = ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_INITIALISATION
                )
            }

        return ConsentInitRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
