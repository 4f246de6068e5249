/*
 * Builds the repository for the update call on WS_GTEA_DEVICE_APPKEY. Its inputs and request match
 * GteaCreateFactory, with the same fixed codes and caller value, but it uses the update data
 * source and response types. The endpoint drives both the mock lookup of
 * JsonNotificationGteaUpdateResponse and the network source. The repository then takes the data
 * source, the cache manager and the error reporter in that order.
 */
package net.norvemex.mescomptes.gtea

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.common.gteaupdate.JsonNotificationGteaUpdateResponse
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateDataSource
import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository

internal class GteaUpdateFactory {

    fun create(
        isMocked: Boolean,
        tokenFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        deviceInformationList: List<DeviceInformation>
    ): NotificationGteaUpdateRepository {
        // The arguments after the device list are positional except callerValue, which is passed
        // by name.
        val request = NotificationGteaUpdateDataSource(
            apimMediaHeaderGenerator,
            deviceInformationList,
            "001",
            "MC",
            callerValue = "AP00914_MC_Mobile"
        )
        // Changing this endpoint changes the mock branch and the network branch below together.
        val endpoint = ServiceEndpoint.WS_GTEA_DEVICE_APPKEY
        // In mock mode no network data source is created; otherwise one is built on the base URL.
        return NotificationGteaUpdateRepository(
            if (isMocked) MockDataSource.forVersion(endpoint, JsonNotificationGteaUpdateResponse::class.java)
            else tokenFactory.initWithBaseUrl(request, baseUrl, endpoint),
            cacheManager,
            exceptionLogger
        )
    }

    companion object
}
