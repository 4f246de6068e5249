/*
 * Plain domain record for one device, filled field by field from the matching JSON item by
 * DeviceListMapper.
 */
package net.norvemex.mescomptes.gtea

data class DeviceEntity(val deviceAppKey: String,
                        val deviceAppKeyStatus: String,
                        val deviceId: String,
                        val deviceName: String,
                        val deviceModel: String,
                        val deviceOs: String)
