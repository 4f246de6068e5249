/*
 * Describes a device registration or unregistration request, with the operating system fixed to
 * ANDROID.
 */
package com.melretix.service.model.service.request.alert

import java.io.Serializable

class DeviceRegisterRequest : Serializable {

    enum class Action(val event: String) {
        REGISTER("REGISTER"), UNREGISTER("UNREGISTER")
    }

    val deviceOs: String = "ANDROID"

    var deviceId: String? = null

    /**
     * This is a plain String with no link to the Action enum, so any text is accepted here.
     */
    var action: String? = null

    override fun toString(): String {
        return StringBuilder("DeviceRegisterRequest{")
                .append("deviceOs='").append(deviceOs).append("'")
                .append(", deviceId='").append(deviceId).append("'")
                .append(", action='").append(action).append("'")
                .append("}")
                .toString()
    }
}
