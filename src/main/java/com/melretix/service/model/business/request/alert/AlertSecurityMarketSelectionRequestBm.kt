/*
 * Carries the ISIN and security type for an alert market selection; toString prints both values
 * quoted.
 */
package com.melretix.service.model.business.request.alert

/**
 * BM request for add alerts
 */
class AlertSecurityMarketSelectionRequestBm {
    var isin: String? = null
    /**
     * Defaults to 0 until set.
     */
    var securityType: Int = 0

    override fun toString(): String {
        return "AlertSecurityMarketSelectionRequestBm{" +
                "securityType='" + securityType + '\''.toString() +
                ", isin='" + isin + '\''.toString() +
                '}'.toString()
    }

}
