/*
 * Builds the NotificationDeviceRepository that loadDevices runs on, over the WS_GTEA endpoint. The
 * request carries the header generator, the device list and one fixed code, with no caller value.
 * In mock mode the source reads NotificationDeviceListResponse for the endpoint; otherwise
 * tokenFactory builds a network source on baseUrl.
 */
package net.norvemex.mescomptes.gtea

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NotificationDeviceFactory {

    fun createRepository(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            deviceInformationList: List<DeviceInformation>
    ) : NotificationDeviceRepository {
        val request = NotificationDeviceListRequest(apimMediaHeaderGenerator, deviceInformationList, "001")
        val endpoint = ServiceEndpoint.WS_GTEA
        // The arguments are named, so their order here can differ from the constructor's order of
        // data source, cache manager and error reporter without harm.
        return NotificationDeviceRepository(
                cacheManager = cacheManager,
                exceptionLogger = exceptionLogger,
                dataSource = if (isMocked) MockDataSource.forVersion(endpoint, NotificationDeviceListResponse::class.java)
                else tokenFactory.initWithBaseUrl(request, baseUrl, endpoint)
        )
    }

    companion object
}
