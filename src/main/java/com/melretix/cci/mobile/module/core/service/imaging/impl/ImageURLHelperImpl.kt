/*
 * Builds chart image URLs by appending a chart mode and a fixed query string to
 * ClientUrl.IDMS_GRAPH_LINK, with the configured chart language filled in as both COUNTRY and
 * LANG. CHART_MODE and CHART_TIMESPAN hold the values callers pass as chartMode and timeSpan, and
 * getInstance hands out one instance created when the class loads.
 */
package com.melretix.cci.mobile.module.core.service.imaging.impl

import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.service.imaging.ImageURLHelper
import com.melretix.cci.mobile.module.core.utilities.ClientUrl

class ImageURLHelperImpl : ImageURLHelper {

    companion object {
        @JvmStatic
        fun getInstance(): ImageURLHelperImpl {
            return INSTANCE
        }
        private val INSTANCE = ImageURLHelperImpl()
    }

    /**
     * Several keys share one value, so the mode cannot be told back from the string alone.
     */
    object CHART_MODE {
        const val WATCHLIST = "desktop.chart_2"         // Watchlist
        const val SNAPSHOT = "desktop.chart_2"          // Snapshot
        const val BONDS = "ipad.small.chart"            // Anleihen
        const val DEPOT = "desktop.chart_2"             // Depot Details
        const val FONDS = "ipad.small.chart"            // Fond-Strategieseiten
        const val NEWS = "desktop.chart_2"              // Nachrichten Details
        const val DEVISES = "ipad.small.chart"          // Währungsseiten
        const val FUTURES = "ipad.small.chart"          // Futureseiten
        const val INDICES = "ipad.small.chart"          // Indexseiten
        const val SMALL = "ipad.small.chart"            // Snapshot Kleiner Chart
    }

    object CHART_TIMESPAN {
        const val DAY = "1D"
        const val TEN_DAYS = "10D"
        const val THREE_MONTHS = "3M"
        const val YEAR = "1Y"
    }

    /**
     * TIME_SPAN is fixed to 1D here; Config's staticcchartlang must be non-null or the !! throws.
     */
    override fun getIdmsGraphLink(chartMode: String, securityCode: String): String {
       return StringBuilder(ClientUrl.IDMS_GRAPH_LINK)
           .append(chartMode)
           .append("?QUALITY=BST&TYPE_CHART=MOUNTAIN")
           .append("&COUNTRY=" + Config.getInstance().staticcchartlang!!)
           .append("&DATA=null&SHOW_PREV_CLOSE=1&TIME_SPAN=1D&SIZE=1&LOGO=no")
           .append("&LANG=" + Config.getInstance().staticcchartlang!!)
           .append("&ID_NOTATION=$securityCode")
           .toString()
    }

    /**
     * Not on the interface, so callers need this concrete type; with CHART_MODE.SMALL, "3M" and
     * "X" the link is the base followed by ipad.small.chart?QUALITY=BST&TYPE_CHART=MOUNTAIN, then
     * COUNTRY, then TIME_SPAN=3M&SIZE=1&LOGO=no, then LANG and ID_NOTATION=X.
     */
    fun getIdmsGraphLink(chartMode: String, timeSpan: String, securityCode: String): String {
        return StringBuilder(ClientUrl.IDMS_GRAPH_LINK)
            .append(chartMode)
            .append("?QUALITY=BST&TYPE_CHART=MOUNTAIN")
            .append("&COUNTRY=" + Config.getInstance().staticcchartlang!!)
            .append("&DATA=null&SHOW_PREV_CLOSE=1")
            .append("&TIME_SPAN=$timeSpan")
            .append("&SIZE=1&LOGO=no")
            .append("&LANG=" + Config.getInstance().staticcchartlang!!)
            .append("&ID_NOTATION=$securityCode")
            .toString()
    }
}
