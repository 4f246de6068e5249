/*
 * Builds a ContractListRepository for the API_CDEMAT_SUBSCRIPTIONS_UPDATE endpoint, with the same
 * mock-or-factory choice as ConsentInitRepositoryFactory but a ConsentInitPostService as the
 * underlying service.
 */
package fr.lorveto.demat.cdemat

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.repository.ConsentInitPostService
import fr.lorveto.demat.cdemat.repository.ContractListRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class DematRepositoryFactory {

    fun createDematRepository(
        cacheManager: CacheManager,
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        exceptionLogger: ErrorReporter,
        dematDeactivationMediaHeaderGenerator: SessionMediaHeaderGenerator
    ): ContractListRepository {

        val consentInitPostService = ConsentInitPostService(
            apimMediaHeaderGenerator = dematDeactivationMediaHeaderGenerator
        )

        // Here the data source is typed over a list of CdematContract and Unit, and the mock is
        // built for Unit::class.java to match that second type; with isMocked the post service and
        // baseUrl go unused.
        val dataSource: DataSource<List<CdematContract>, Unit> =
            if (isMocked) MockDataSource.forVersion(
                ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_UPDATE,
                Unit::class.java
            ) else {
                // Falls back to initForEndpoint for the same service when initWithBaseUrl returns
                // null; the declared non-null type means the chosen branch must produce a source.
                dataSourceFactory.initWithBaseUrl(
                    dataSource = consentInitPostService,
                    baseUrl = baseUrl,
                    service = ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_UPDATE
                ) ?: dataSourceFactory.initForEndpoint(
                    dataSource = consentInitPostService,
                    service = ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_UPDATE
                )
            }

        return ContractListRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
