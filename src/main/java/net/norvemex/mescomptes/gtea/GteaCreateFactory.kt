/*
 * Builds the repository for the create call on the WS_GTEA endpoint. The request data source is
 * built first from the header generator, the device list and fixed codes. The endpoint then
 * selects either a mock source that reads JsonNotificationGteaCreateResponse or a network source
 * that tokenFactory builds on baseUrl. That source is wrapped with the cache manager and error
 * reporter, and no state is kept between calls.
 */
package net.norvemex.mescomptes.gtea

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateNotificationDataSource
import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateRepository
import fr.bellaren.gtea.home.repository.gteacreate.JsonNotificationGteaCreateResponse

internal class GteaCreateFactory {

    fun create(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            deviceInformationList: List<DeviceInformation>
    ): GteaCreateRepository {
        // This is built on every call, mocked or not, but only the network branch below uses it.
        val request = GteaCreateNotificationDataSource(
                apimMediaHeaderGenerator,
                deviceInformationList,
                "001",
                "MC",
                callerValue = "AP00914_MC_Mobile"
        )
        // NotificationDeviceFactory uses this same endpoint, and here both the mock lookup and the
        // network source use it.
        val endpoint = ServiceEndpoint.WS_GTEA
        // Positional arguments in the order data source, cache manager, error reporter.
        return GteaCreateRepository(
                if (isMocked) MockDataSource.forVersion(endpoint, JsonNotificationGteaCreateResponse::class.java)
                else tokenFactory.initWithBaseUrl(request, baseUrl, endpoint),
                cacheManager,
                exceptionLogger
        )
    }

    companion object
}
