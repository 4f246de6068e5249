/*
 * Holds the parameters of one alert request as mutable properties, nearly all nullable strings.
 * The companion adds constants naming the action, device and alert type values and the integer
 * security code types. toString writes every property as name='value' pairs and prints null for
 * unset ones.
 */
package com.melretix.service.model.business.request.alert

/**
 * Business Layer request entity - used as parameter data class
 *
 */
class AlertManagerRequestBM {

    var securityCode: String? = null
    /**
     * Defaults to 0, which matches neither SECURITY_CODE_TYPE_ISIN (1) nor
     * SECURITY_CODE_TYPE_ID_NOTATION (3).
     */
    var securityCodeType: Int = 0
    var price: String? = null
    var currentPrice: String? = null
    var externalID: String? = null
    var stockExchange: String? = null
    var instrument: String? = null
    var deviceType: String? = null
    var percentageChange: String? = null
    var alertType: String? = null
    var isin: String? = null
    var currency: String? = null
    var action: String? = null //(ADD, REMOVE, MODIFY, DISABLE)
    var alertId: String? = null

    /**
     * Copied from APP_ID when each instance is created, so a later change to APP_ID only affects
     * requests built afterwards.
     */
    var appId: String = APP_ID

    override fun toString(): String {
        // securityCodeType is the only value printed without surrounding quotes.
        return "AlertManagerRequestBM{" +
                "securityCode='" + securityCode + '\''.toString() +
                ", securityCodeType=" + securityCodeType +
                ", price='" + price + '\''.toString() +
                ", currentPrice='" + currentPrice + '\''.toString() +
                ", externalID='" + externalID + '\''.toString() +
                ", stockExchange='" + stockExchange + '\''.toString() +
                ", instrument='" + instrument + '\''.toString() +
                ", deviceType='" + deviceType + '\''.toString() +
                ", alertType='" + alertType + '\''.toString() +
                ", isin='" + isin + '\''.toString() +
                ", currency='" + currency + '\''.toString() +
                ", action='" + action + '\''.toString() +
                ", alertId='" + alertId + '\''.toString() +
                ", appId='" + appId + '\''.toString() +
                ", percentageChange='" + percentageChange + '\''.toString() +
                '}'.toString()
    }

    companion object {

        const val ACTION_ADD = "ADD"
        const val ACTION_REMOVE = "REMOVE"
        const val ACTION_MODIFY = "MODIFY"
        const val ACTION_DISABLE = "DISABLE"
        const val DEVICE_ANDROID = "ANDROID"
        const val ALERT_TYPE_PRICE = "PRICE"
        const val ALERT_TYPE_VARIATION_UPWARD = "VARIATION_UPWARD"
        const val ALERT_TYPE_VARIATION_DOWNWARD = "VARIATION_DOWNWARD"
        const val SECURITY_CODE_TYPE_ISIN = 1
        const val SECURITY_CODE_TYPE_ID_NOTATION = 3
        /**
         * Unlike the constants above, this is a var, so it can be reassigned at runtime to change
         * the default appId.
         */
        var APP_ID = "com.brataza.launcher.branding"
    }
}
