/*
 * Holds one alert entry as a list row. It has security and market identifiers, an owner, an alert
 * type with a percentage change or target price, Long dates, statuses and a fetch limit. toString
 * renders most fields as key='value' pairs.
 */
package com.melretix.service.model.business.response.alert

class AlertListResponseBM {
    var alertId: String? = null
    var securityCode: String? = null
    var securityCodeType: String? = null
    var marketCode: String? = null
    var exchangeName: String? = null
    var userId: String? = null
    var securityName: String? = null
    var alertType: String? = null
    var perChange: String? = null
    var targetPrice: String? = null
    /**
     * A Long that defaults to 0, so an alert whose date was never set reads as 0.
     */
    var expirationDate: Long = 0
    var currency: String? = null
    var status: String? = null
    var countryCode: String? = null
    var alertStatus: String? = null
    /**
     * An Int that defaults to 0; toString still wraps it in quotes, giving maximumFetchCount='0'.
     */
    var maximumFetchCount = 0
    var lastUpdatedDate: Long = 0
    var language: String? = null

    /**
     * perChange and expirationDate print without quotes, and alertStatus and lastUpdatedDate are
     * not printed at all.
     */
    override fun toString(): String {
        return "AlertListResponseBM{" +
                "alertId='" + alertId + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", exchangeName='" + exchangeName + '\'' +
                ", userId='" + userId + '\'' +
                ", securityName='" + securityName + '\'' +
                ", alertType='" + alertType + '\'' +
                ", perChange=" + perChange +
                ", targetPrice='" + targetPrice + '\'' +
                ", expirationDate=" + expirationDate +
                ", currency='" + currency + '\'' +
                ", status='" + status + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", maximumFetchCount='" + maximumFetchCount + '\'' +
                ", language='" + language + '\'' +
                '}'
    }
}
