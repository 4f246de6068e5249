/*
 * Carries header values for one security: its names, codes, exchange, current quote, currency and
 * performance. All of them are nullable strings. The class is Serializable, so instances can be
 * written in serialized form.
 */
package com.melretix.service.model.business.response.alert

import java.io.Serializable

/**
 * There is no explicit serialVersionUID, so the JVM computes one from the class shape, and adding
 * or removing fields changes it.
 */
class AlertHeaderResponseBM : Serializable {
    var securityShortName: String? = null
    var homeCode: String? = null
    var idNotation: String? = null
    var isin: String? = null
    var securityType: String? = null
    var securityExchangeName: String? = null
    var currentQuote: String? = null
    var currency: String? = null
    var performancePercentage: String? = null
    var performanceValue: String? = null
    var stockExchangeCode: String? = null

    /**
     * This uses string templates, so null fields print as null without quotes; idNotation comes
     * last under the key idnotation.
     */
    override fun toString(): String {
        return "AlertHeaderResponseBM(" +
                "securityShortName=$securityShortName, " +
                "homeCode=$homeCode, " +
                "isin=$isin, " +
                "securityType=$securityType, " +
                "securityExchangeName=$securityExchangeName, " +
                "currentQuote=$currentQuote, " +
                "currency=$currency, " +
                "performancePercentage=$performancePercentage, " +
                "performanceValue=$performanceValue, " +
                "stockExchangeCode=$stockExchangeCode, " +
                "idnotation=$idNotation)"
    }
}
