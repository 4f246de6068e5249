/*
 * Models the device registration reply: a message plus a status that Gson decodes from the codes 0
 * to 4 through each constant's serialized name.
 */
package com.melretix.service.model.service.response.alert

import kotlin.jvm.JvmStatic
import com.google.gson.annotations.SerializedName

class DeviceRegisterResponse {
    var message: String? = null
    var errorCode: Status? = null

    enum class Status(val errorCode: Int) {
        @SerializedName("0")
        SUCCESS(0),

        @SerializedName("1")
        BAD_REQUEST(1),

        @SerializedName("2")
        UNKNOWN_ERROR(2),

        @SerializedName("3")
        LIMIT_REACHED(3),

        @SerializedName("4")
        DUPLICATE(4);


        companion object {
            @JvmStatic
            fun get(errorCode: Int): Status {
                // A linear scan over the five constants; a code with no match, such as 7, falls
                // back to UNKNOWN_ERROR, while 3 gives LIMIT_REACHED.
                for (status in values()) {
                    if (status.errorCode == errorCode) {
                        return status
                    }
                }
                return UNKNOWN_ERROR
            }
        }
    }
}
