/*
 * Extends SecurityInformation with a long-term rate's last-day date, last and previous-day prices
 * and change, all kept as nullable strings.
 */
package com.melretix.service.model.business.response

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation

class InterestRateLongTermBM: SecurityInformation() {
    var dateLastDay: String? = null
    var pricePreviousDay: String? = null
    var priceLastDay: String? = null
    var change: String? = null

    /**
     * Mixes fields inherited from SecurityInformation (idNotation, idInstrument, name, profile,
     * codeQuality) with this class's own, so the output also depends on what the parent holds.
     */
    override fun toString(): String {
        return "InterestRateLongTermResponseBM{" +
                ", idNotation='" + idNotation + '\'' +
                ", idInstrument='" + idInstrument + '\'' +
                ", name='" + name + '\'' +
                ", dateLastDay='" + dateLastDay + '\'' +
                ", pricePreviousDay='" + pricePreviousDay + '\'' +
                ", priceLastDay='" + priceLastDay + '\'' +
                ", change='" + change + '\'' +
                ", profile='" + profile + '\'' +
                ", codeQuality='" + codeQuality + '\'' +
                '}'.toString()
    }
}
