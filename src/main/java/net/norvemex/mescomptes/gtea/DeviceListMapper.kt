/*
 * Turns a device list response into a Success state, mapping each JSON item to a DeviceEntity in
 * the same order.
 */
package net.norvemex.mescomptes.gtea

object DeviceListMapper : Function1<NotificationDeviceListResponse, DeviceListState.Success> {
     override fun invoke(it : NotificationDeviceListResponse) = DeviceListState.Success(

             it.devices.map {
                  // An empty devices list still gives Success, just with an empty list.
                  DeviceEntity(
                          it.deviceAppKey,
                          it.deviceAppKeyStatus,
                          it.deviceId,
                          it.deviceName,
                          it.deviceModel,
                          it.deviceOs )
             }
     )

}
