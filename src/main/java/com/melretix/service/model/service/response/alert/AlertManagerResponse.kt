/*
 * Gson model of an alert request result: message, error code and external id, each bound to its
 * JSON key and readable but not settable from outside.
 */
package com.melretix.service.model.service.response.alert

import com.google.gson.annotations.SerializedName

class AlertManagerResponse {

    @SerializedName("message")
    var message: String? = null
        private set

    /**
     * Stays 0 when the JSON has no errorCode.
     */
    @SerializedName("errorCode")
    var errorCode: Int = 0
        private set

    @SerializedName("externalId")
    var externalId: String? = null
        private set

    override fun toString(): String {
        return "AlertManagerResponse{" +
                "message='" + message + '\''.toString() +
                ", errorCode=" + errorCode +
                ", externalId='" + externalId + '\''.toString() +
                '}'.toString()
    }
}
