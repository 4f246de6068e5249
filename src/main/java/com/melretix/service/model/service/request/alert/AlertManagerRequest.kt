/*
 * Holds the fields of one alert-management request as a serializable set of optional strings plus
 * one integer code type. It only carries values and validates or derives nothing, and toString
 * lists every field in declaration order.
 */
package com.melretix.service.model.service.request.alert

import java.io.Serializable

class AlertManagerRequest : Serializable {

    var securityCode: String? = null

    /**
     * This is the only non-nullable field; it starts at 0, while every other field starts at null.
     */
    var securityCodeType = 0

    /**
     * The prices and the percentage change are kept as text, so this class does no number parsing,
     * formatting or rounding.
     */
    var price: String? = null

    var currentPrice: String? = null

    var externalId: String? = null

    var stockExchange: String? = null

    var instrument: String? = null

    var deviceType: String? = null

    var type: String? = null

    var currency: String? = null

    var action: String? = null

    var alertId: String? = null

    var appId: String? = null

    var percentageChange: String? = null

    /**
     * Each text field is wrapped in single quotes even when unset, so a null value prints as
     * 'null', while securityCodeType prints bare, as in securityCodeType=0.
     */
    override fun toString(): String {
        return StringBuilder("AlertManagerRequest{")
                .append("securityCode='").append(securityCode).append("'")
                .append(", securityCodeType=").append(securityCodeType)
                .append(", price='").append(price).append("'")
                .append(", currentPrice='").append(currentPrice).append("'")
                .append(", externalId='").append(externalId).append("'")
                .append(", stockExchange='").append(stockExchange).append("'")
                .append(", instrument='").append(instrument).append("'")
                .append(", deviceType='").append(deviceType).append("'")
                .append(", type='").append(type).append("'")
                .append(", currency='").append(currency).append("'")
                .append(", action='").append(action).append("'")
                .append(", alertId='").append(alertId).append("'")
                .append(", appId='").append(appId).append("'")
                .append(", percentageChange='").append(percentageChange).append("'")
                .append("}")
                .toString()
    }
}
