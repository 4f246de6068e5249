/*
 * Builds the data source and repository that load the card upgrade steps response.
 * createDataSource picks the endpoint from the session segment and returns either a mock source
 * for that endpoint or a real source initialised by the factory. createRepository wraps a data
 * source with the cache manager, the error reporter and the server base URL from the same factory,
 * so the result of createDataSource is meant to be passed into createRepository.
 */
package fr.lorveto.cardupgrade.stepsdata

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataView
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsDataSource
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsRepository
import fr.lorveto.cardupgrade.stepsdata.repository.JsonCardUpgradeStepsDataResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class CardUpgradeStepsDataModule(
    val view: CardUpgradeStepsDataView
) {

    fun createDataSource(
        factory: DataSourceFactory,
        sessionRepository: SessionStore
    ):DataSource<Unit, JsonCardUpgradeStepsDataResponse> {

        val shouldMock = factory.enabled
        val dataSource = CardUpgradeStepsDataSource()
        val is_bpf = sessionRepository.segment.isBpf()
        // Segments for which isBpf() is true use URL_MEG_PDF_BPF, and all others use URL_MEG_PDF.
        val serviceEndpoint =
            if (is_bpf) ServiceEndpoint.URL_MEG_PDF_BPF else ServiceEndpoint.URL_MEG_PDF

        // The mock serves the chosen endpoint's response as JsonCardUpgradeStepsDataResponse, so
        // both branches return the same DataSource type.
        return if (shouldMock) MockDataSource.forVersion(
            serviceEndpoint,
            JsonCardUpgradeStepsDataResponse::class.java
        )
        else factory.initForEndpoint(dataSource, serviceEndpoint)
    }

    /**
     * The base URL comes from the factory's server, so pass the same factory that was given to
     * createDataSource.
     */
    fun createRepository(
        dataSource: DataSource<Unit, JsonCardUpgradeStepsDataResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        factory: DataSourceFactory
    ): CardUpgradeStepsRepository =
        CardUpgradeStepsRepository(
            dataSource,cacheManager, exceptionLogger, factory.server.buildBaseUrl()
         )
}
