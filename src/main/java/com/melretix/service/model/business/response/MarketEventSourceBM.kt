/*
 * Carries the time, delivery subcategory name and logo link of a market event source, all as
 * nullable strings.
 */
package com.melretix.service.model.business.response

class MarketEventSourceBM {
    var eventDateTime: String? = null
    var subcategoryDeliveryName: String? = null
    var logoUrl: String? = null

    override fun toString(): String {
        return "MarketEventSourceBM(eventDateTime=$eventDateTime, subcategoryDeliveryName=$subcategoryDeliveryName, logoUrl=$logoUrl)"
    }
}
