/*
 * Fetches the device list through the cached base repository, with isPro as the request value, and
 * maps the result to a DeviceListState.
 */
package net.norvemex.mescomptes.gtea

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class NotificationDeviceRepository(dataSource: DataSource<Boolean, NotificationDeviceListResponse>,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter)
    : CachedRepository<Boolean, NotificationDeviceListResponse>(dataSource, cacheManager, exceptionLogger) {

    fun loadDevices(isPro: Boolean): DeviceListState {
        return try {
            // DeviceListMapper is the transform, so a successful fetch always comes back as a
            // Success.
            fetchAndTransform(isPro, null, DeviceListMapper)
        } catch (e: NetworkException) {
            DeviceListState.Idle
        }
    }
}
