/*
 * Builds the repository for the invalidate call on the WS_GTEA_INVALIDATE endpoint. Unlike the
 * create and update factories, its request carries a single clientId instead of a device list, and
 * it has no caller value. Each call to create holds no state and returns a new repository that
 * joins the chosen data source with the given cache manager and error reporter. This class is
 * public, while the create and update factories are internal.
 */
package net.norvemex.mescomptes.gtea

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.common.gteainvalidate.JsonNotificationGteaInvalidateResponse
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateDataSource
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateRepository

class GteaInvalidateFactory {

    fun create(isMocked: Boolean, factory: DataSourceFactory, cacheManager: CacheManager,
               exceptionLogger: ErrorReporter, baseUrl: String,
               apimMediaHeaderGenerator: MediaHeaderGenerator,
               clientId: String): NotificationGteaInvalidateRepository {
        // It takes the header generator, the client id and a fixed code, and it is built before
        // the mock check.
        val request = NotificationGteaInvalidateDataSource(apimMediaHeaderGenerator, clientId, "001")
        val endpoint = ServiceEndpoint.WS_GTEA_INVALIDATE
        // Arguments are positional: data source, then cache manager, then error reporter. In mock
        // mode the network factory is never called; otherwise the data source is built on the given base URL.
        return NotificationGteaInvalidateRepository(
                if (isMocked) MockDataSource.forVersion(endpoint, JsonNotificationGteaInvalidateResponse::class.java)
                else factory.initWithBaseUrl(request, baseUrl, endpoint),
                cacheManager,
                exceptionLogger
        )
    }

    companion object

}
