/*
 * Creates the repository for confirming a consent revocation request, choosing its data source by
 * factory.enabled. When it is true, the source is
 * MockOkHttpDemandeTransactionConfirmationDataSource. Otherwise it is a
 * DemandeTransactionConfirmationDataSource that dataSourceFactory binds to baseUrl and the
 * confirmation-revocation service endpoint. Both sources get the same media header generator, and
 * either one is wrapped in DemandeTransactionConfirmationRepositoryImpl with the caller's cache
 * manager and error reporter.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRepositoryImpl
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConsentRevocationFactory() {
    fun createConsentRevocationRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): DemandeTransactionConfirmationRepository {
        // Two factories arrive here: only factory decides between mock and real, and only
        // dataSourceFactory builds the real source. baseUrl and dataSourceFactory go unused when
        // factory.enabled is true.
        val dataSource = if (factory.enabled) MockOkHttpDemandeTransactionConfirmationDataSource(
            apimMediaHeaderGenerator = apimMediaHeaderGenerator
        ) else dataSourceFactory.initWithBaseUrl(
            DemandeTransactionConfirmationDataSource(apimMediaHeaderGenerator = apimMediaHeaderGenerator),
            baseUrl = baseUrl,
            service = ServiceEndpoint.API_CONSENTEMENTS_CONFIRMATION_REVOCATION
        )
        return DemandeTransactionConfirmationRepositoryImpl(
            cacheManager = cacheManager,
            dataSource = dataSource,
            exceptionLogger = exceptionLogger
        )
    }


}
