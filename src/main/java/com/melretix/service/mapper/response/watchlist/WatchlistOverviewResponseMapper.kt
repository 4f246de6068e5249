/*
 * Builds a WatchListOverview from the first row of a cursor, or returns null when the cursor is
 * null or empty. getWatchListOverview reads five change and value figures as text, converts them
 * with Utils.getBigDecimalOrNull, and reads the watchlist id as a long. It then fills name, code
 * quality and state only when hasColumn reports those columns. Rows after the first are ignored
 * and the cursor is left open.
 */
package com.melretix.service.mapper.response.watchlist

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.watchlist.WatchListOverview
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

open class WatchlistOverviewResponseMapper :
    Transform<Cursor?, WatchListOverview?> {
    /**
     * These helpers check nothing, so watchlistid and the five figure columns read through them
     * must be present in the cursor.
     */
    private fun getLong(c: Cursor, field: String): Long {
        return c.getLong(c.getColumnIndex(field))
    }

    private fun getString(c: Cursor, field: String): String? {
        return c.getString(c.getColumnIndex(field))
    }

    private fun getWatchListOverview(c: Cursor): WatchListOverview {
        // Intraday and total figures are read as strings, so the text form rather than a Double is
        // what becomes a BigDecimal.
        val intradayChange = getString(c, "intradaychange")
        val intradayPercentageChange = getString(c, "intradaypercentagechange")

        val totalValue = getString(c, "totalvalue")
        val totalChange = getString(c, "totalchange")
        val totalPercentageChange = getString(c, "totalpercentagechange")
        val watchlistId = getLong(c, "watchlistid")

        val intradayChangeBd: BigDecimal? = Utils.getBigDecimalOrNull(intradayChange)
        val intradayPercentageChangeBd: BigDecimal? = Utils.getBigDecimalOrNull(intradayPercentageChange)

        val totalValueBd = Utils.getBigDecimalOrNull(totalValue)
        val totalChangeBd = Utils.getBigDecimalOrNull(totalChange)
        val totalPercentageChangeBd = Utils.getBigDecimalOrNull(totalPercentageChange)

        val watchListOverviewBm = WatchListOverview()
        watchListOverviewBm.intradayChange = intradayChangeBd
        watchListOverviewBm.intradayPercentageChange = intradayPercentageChangeBd
        watchListOverviewBm.totalValue = totalValueBd
        watchListOverviewBm.totalChange = totalChangeBd
        watchListOverviewBm.totalPercentageChange = totalPercentageChangeBd
        watchListOverviewBm.watchlistId = watchlistId
        // These three columns are optional, and when one is missing the overview keeps the default
        // of a new WatchListOverview for it.
        if (c.hasColumn("watchlistname")) {
            watchListOverviewBm.watchlistName = c.getString(c.getColumnIndex("watchlistname"))
        }
        if (c.hasColumn("codequality")) {
            watchListOverviewBm.codeQuality = c.getString(c.getColumnIndex("codequality"))
        }

        if (c.hasColumn("watchliststate")) {
            watchListOverviewBm.watchlistState = c.getInt(c.getColumnIndex("watchliststate"))
        }

        return watchListOverviewBm
    }


    override fun transform(c: Cursor?): WatchListOverview? {
        var result: WatchListOverview? = null
        if (c != null && c.moveToFirst()) {
            result = getWatchListOverview(c)
        }

        return result
    }
}
