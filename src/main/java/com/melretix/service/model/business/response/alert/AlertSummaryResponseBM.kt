/*
 * Summarises the alerts for one security, user and market as a count next to a maximum, plus a
 * language. Unlike the list model, securityCodeType here is an Int.
 */
package com.melretix.service.model.business.response.alert

class AlertSummaryResponseBM {
    var securityCodeType = 0
    var securityCode: String? = null
    var marketCode: String? = null
    var userId: String? = null
    var alertCount = 0
    var maxAlerts = 0
    var language: String? = null

    /**
     * Numbers print without quotes, and strings print inside quotes.
     */
    override fun toString(): String {
        return "AlertSummaryResponseBM{" +
                "securityCodeType=" + securityCodeType +
                ", securityCode='" + securityCode + '\'' +
                ", marketCode='" + marketCode + '\'' +
                ", userId='" + userId + '\'' +
                ", alertCount=" + alertCount +
                ", maxAlerts=" + maxAlerts +
                ", language='" + language + '\'' +
                '}'
    }
}
