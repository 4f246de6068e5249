/*
 * Holds an alert request as nullable strings, each defaulting to null, and only deviceId is fixed
 * after construction. It is Serializable, so an instance can be passed whole.
 */
package com.melretix.cci.mobile.module.core.alert.model

import java.io.Serializable

data class Request(
    val deviceId: String? = null,
    var userId: String? = null,
    var idNotation: String? = null,
    var price: String? = null,
    var stockExchange: String? = null,
    var instrument: String? = null,
    var deviceType: String? = null,
    var externalID: String? = null,
    var alertType: String? = null,
    var isin: String? = null,
    var targetQuote: String? = null,
    var currency: String? = null,
    var currentPrice: String? = null


): Serializable {


    /**
     * Constant values meant for alertType, one per alert kind.
     */
    companion object {
        val TYPE_ALERT_ON_QUOTE = "alertonquote"
        val TYPE_ALERT_ON_VARIATION = "alertonvariation"
        val TYPE_ALERT_ON_PERCENTAGE = "alertonpercentage"
    }

}
