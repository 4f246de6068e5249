/*
 * States returned by loadDevices: Idle after a network failure, Success carrying the mapped
 * devices.
 */
package net.norvemex.mescomptes.gtea

sealed class DeviceListState {
     object Idle : DeviceListState()
     data class Success(val deviceList: List<DeviceEntity>): DeviceListState()
}
