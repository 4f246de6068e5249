/*
 * Creates the repository for consent revocation requests, using factory.enabled to choose between
 * MockOkHttpDemandeTransactionDataSource and a DemandeTransactionDataSource. The real source is
 * bound by dataSourceFactory to baseUrl and the revocation service endpoint. Either source is then
 * wrapped in DemandeTransactionRepositoryImpl with the cache manager and error reporter.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRepositoryImpl
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RevocationFactory() {
    fun createRevocationRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        brandCode: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): DemandeTransactionRepository {
        // brandCode reaches only the real data source, while the mock gets just the header
        // generator. baseUrl and dataSourceFactory are unused when factory.enabled is true.
        val dataSource = if (factory.enabled) MockOkHttpDemandeTransactionDataSource(apimMediaHeaderGenerator = apimMediaHeaderGenerator)
        else dataSourceFactory.initWithBaseUrl(
            DemandeTransactionDataSource(apimMediaHeaderGenerator = apimMediaHeaderGenerator, brandCode = brandCode),
            baseUrl = baseUrl,
            service = ServiceEndpoint.API_CONSENTEMENTS_REVOCATION
        )
        return DemandeTransactionRepositoryImpl(
            cacheManager = cacheManager,
            dataSource = dataSource,
            exceptionLogger = exceptionLogger
        )
    }


}
