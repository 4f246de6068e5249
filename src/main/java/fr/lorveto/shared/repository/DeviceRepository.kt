/*
 * Looks up the V2 offline token for a device id, or null.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.entity.user.OfflineToken

interface DeviceRepository {
    fun findDeviceUser(deviceId: String): OfflineToken.OfflineTokenV2?
}
