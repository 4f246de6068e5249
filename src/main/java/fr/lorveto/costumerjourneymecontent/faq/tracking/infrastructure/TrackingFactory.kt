/*
 * Builds the tracking repository and picks how its data source is made. With the migration flag
 * on, a TrackingDataSource gets a versioned URL for the V2 events endpoint. Otherwise a second
 * switch picks either a generic endpoint data source or one configured by InbentaFactory. Every
 * path ends in the same TrackingRepository, built with the given cache manager and error reporter.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import android.net.Uri
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

internal object TrackingFactory {

    @JvmStatic
    fun createTrackingGateway(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        inbentaFactory: InbentaFactory,
        inbentaFactoryNewRefresh: NetworkDataSourceFactory,
        inbentaWebserviceProvider: VersioningUrlResolver,
        featureFlipper: FeatureFlipper
    ): fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository {
        // With MIGRATION_INBENTA on, the resolver's URL string is parsed into a Uri, and
        // dataSourceFactory and inbentaFactory go unused.
        val dataSource = if (featureFlipper.isEnabled(FeatureFlag.MIGRATION_INBENTA)) {
            inbentaFactoryNewRefresh.configureDatasource(
                TrackingDataSource(),
                uri = Uri.parse(
                    inbentaWebserviceProvider.getVersionedUrl(ServiceEndpoint.INBENTA_TRACKING_EVENTS_V2)
                )
            )
        } else {
            // With the flag off, the non-V2 INBENTA_TRACKING_EVENTS endpoint is used.
            createDataSource(
                dataSourceFactory,
                inbentaFactory
            )
        }
        return TrackingRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * When dataSourceFactory.isEnabled is true, it creates a data source for the endpoint with
     * Unit as the response type; otherwise InbentaFactory configures a fresh TrackingDataSource
     * for the same endpoint.
     */
    private fun createDataSource(
        dataSourceFactory: DataSourceFactory,
        inbentaFactory: InbentaFactory,
    ): DataSource<JsonInbentaTrackingRequest, Unit> =
        if (dataSourceFactory.isEnabled) {
            dataSourceFactory.createForEndpoint(ServiceEndpoint.INBENTA_TRACKING_EVENTS, Unit::class.java)
        } else {
            inbentaFactory.configureDataSource(
                TrackingDataSource(),
                ServiceEndpoint.INBENTA_TRACKING_EVENTS
            )
        }
}
