/*
 * Builds the manual activation list repository, choosing between a mock source and a live source
 * wrapped by the factory from a single flag. The cache manager and error reporter reach the
 * repository unchanged in both modes, so only the data source differs.
 */
package fr.bellaren.gtea.home

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.home.repository.manualactivation.JsonNotificationManualActivationList
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationListDataSource
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationListRepository

class ManualActivationModule {

    fun createManualActivationRepository(
        isMocked: Boolean,
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ManualActivationListRepository = ManualActivationListRepository(
        dataSource = if (isMocked) {
            // Mock mode serves the endpoint from a canned source parsed into
            // JsonNotificationManualActivationList, with no ManualActivationListDataSource
            // involved.
            MockDataSource.forVersion(
                ServiceEndpoint.WS_GTEA_MANUAL_ACTIVATION_LIST,
                JsonNotificationManualActivationList::class.java
            )
        } else {
            // Live mode wraps the data source through the factory for the same endpoint,
            // so both modes share one endpoint key.
            factory.initForEndpoint(
                ManualActivationListDataSource(),
                ServiceEndpoint.WS_GTEA_MANUAL_ACTIVATION_LIST
            )
        },
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger
    )


}
