/*
 * Builds the dynamic labels stack. createRepository picks a data source based on the factory's
 * enabled flag, then wraps it with the cache manager and error reporter in a
 * CheckScanDynamicLabelsRepository exposed as a SettingsSource. createInteractor wraps that source
 * in a CheckScanLabelInteractor. Either data source serves the CHECKSCAN_DYNAMIC_LABELS endpoint,
 * taking Unit and producing a CheckScanDynamicLabelsResponse.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

import fr.lorveto.core.checkscan.repository.SettingsSource
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.bellaren.network.model.bnp.checkscandeposit.dynamiclabels.CheckScanDynamicLabelsResponse
import fr.lorveto.bellaren.repository.bnp.CheckScanDynamicLabelsDataSource
import fr.lorveto.bellaren.repository.bnp.CheckScanDynamicLabelsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DynamicLabelsDataModule {

    fun createRepository(factory: DataSourceFactory,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter)
            : SettingsSource {
        val mockActive = factory.enabled
        val labelsDataSource = CheckScanDynamicLabelsDataSource()
        val serviceEndpoint = ServiceEndpoint.CHECKSCAN_DYNAMIC_LABELS
        // When enabled is true, a MockDataSource for the endpoint is used and the
        // CheckScanDynamicLabelsDataSource built above is not passed on. Otherwise the factory
        // initialises that data source for the endpoint.
        val dataSource: DataSource<Unit, CheckScanDynamicLabelsResponse> = if (mockActive) {
            MockDataSource.forVersion(serviceEndpoint, CheckScanDynamicLabelsResponse::class.java)
        } else {
            factory.initForEndpoint(
                    labelsDataSource,
                    serviceEndpoint)
        }

        return CheckScanDynamicLabelsRepository(dataSource, cacheManager, exceptionLogger)
    }


    fun createInteractor(repository: SettingsSource): CheckScanLabelInteractor {
        return CheckScanLabelInteractor(repository)
    }

}
