/*
 * Adds a tracker type, a price, a performance percentage and a Long performance date to the
 * inherited security fields. toString prints mostly inherited fields and quotes each value. Unlike
 * SearchSuggestion, it does not append the superclass text.
 */
package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

class TrackersData : SecurityInformation() {
    var trackerType: String? = null
    var price: String? = null
    var perfPercent: String? = null
    /**
     * Defaults to 0 rather than null, so an unset date reads the same as 0.
     */
    var perfDateLong: Long = 0

    override fun toString(): String {
        // Each '\''.toString() appends one single quote, and the prefix is "Trackers{" rather than
        // the class name.
        return "Trackers{" +
                "idInstrument='" + idInstrument + '\''.toString() +
                ", idNotation='" + idNotation + '\''.toString() +
                ", trackerType='" + trackerType + '\''.toString() +
                ", isin='" + isin + '\''.toString() +
                ", shortName='" + shortName + '\''.toString() +
                ", idSecurityType='" + idSecurityType + '\''.toString() +
                ", price='" + price + '\''.toString() +
                ", perfPercent='" + perfPercent + '\''.toString() +
                ", perfValue='" + perfValue + '\''.toString() +
                ", perfDate='" + perfDate + '\''.toString() +
                ", volume='" + volume + '\''.toString() +
                ", homeCode='" + homeCode + '\''.toString() +
                ", codeQuality='" + codeQuality + '\''.toString() +
                ", profile='" + profile + '\''.toString() +
                "}"
    }
}
