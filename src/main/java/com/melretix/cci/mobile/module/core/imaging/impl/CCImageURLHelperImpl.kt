/*
 * Builds chart image URLs from a fixed base, the chart mode, a fixed language parameter, an
 * identifier parameter picked by code type, then size and timespan; the nested objects supply mode
 * and timespan values.
 */
package com.melretix.cci.mobile.module.core.imaging.impl

import com.melretix.cci.mobile.module.core.imaging.CCImageURLHelper

object CCImageURLHelperImpl : CCImageURLHelper {

    override fun getIdmsGraphLink(chartMode: String, securityCode: String, size: String, timeSpan: String, securityCodeType: Int): String {
        val idmsLink: StringBuilder = StringBuilder("http://charts.example/gfx/client/")
        idmsLink.append(chartMode).append("?").append("LANG=fr&")
        // security code types: 0 = instrument id, 1 = ISIN, 2 = WKN, 3 = notation id
        when (securityCodeType) {
            // A type outside 0 to 3 appends no parameter name, so the code follows "LANG=fr&"
            // directly.
            0 -> idmsLink.append("ID_INSTRUMENT=")
            1 -> idmsLink.append("ISIN=")
            2 -> idmsLink.append("WKN=")
            3 -> idmsLink.append("ID_NOTATION=")
        }
        // Example: mode "desktop.chart_2", type 1, code "X", size "S", timespan "1D" yields base +
        // "desktop.chart_2?LANG=fr&ISIN=X&SIZE=S&TIME_SPAN=1D".
        idmsLink.append(securityCode).append("&SIZE=").append(size).append("&TIME_SPAN=").append(timeSpan)
        return idmsLink.toString()
    }

    /**
     * All three modes hold the same value, so they produce identical URLs.
     */
    object CHART_MODE {
        const val DEPOT = "desktop.chart_2"
        const val WATCHLIST = "desktop.chart_2"
        const val SNAPSHOT = "desktop.chart_2"
    }

    object CHART_TIMESPAN {
        const val DAY = "1D"
        const val YEAR = "1Y"
    }
}
