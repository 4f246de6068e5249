/*
 * Mutable, serializable holder for alert settings: counts, venue, related security, and threshold,
 * variation and target values kept as strings.
 */
package com.melretix.cci.mobile.module.core.marketdata

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built empty and filled in later; the Int
 * fields start at -1, isExistingAlert at false, and all others at null.
 */
data class AlertInfoVM(
    var alertCount: Int = -1,
    var maxAlertCount: Int = -1,
    var countryCode: String? = null,
    var selectedMarketVenueName: String? = null,
    var selectedMarketVenueCode: String? = null,
    var relatedSecurity: CCSecurity? = null,
    var isExistingAlert: Boolean = false,
    var alertId: Int = -1,
    var alertType: String? = null,
    var threshold: String? = null,
    var percentageVariation: String? = null,
    var targetValue: String? = null,
    var expirationDate: Long? = null,
    var currency: String? = null
): Serializable
