/*
 * Turns every row of a watchlist cursor into a WatchListItem, in row order. transform walks the
 * cursor from moveToFirst through moveToNext and calls getWatchListItemBm for each row; a null or
 * empty cursor gives an empty list, and the cursor is left open. getWatchListItemBm first reads
 * all columns through small helpers. It then converts the numeric text columns with
 * Utils.getBigDecimalOrNull and a seconds timestamp to a Date, and finally copies everything onto
 * a new item.
 */
package com.melretix.service.mapper.response.watchlist

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.utils.Utils
import java.util.Date

open class WatchListResponseMapper : Transform<Cursor?, List<WatchListItem>> {
    @JvmField
    val TAG = "WatchListResponseMapper"

    /**
     * Unlike the snapshot mappers, these helpers do no hasColumn check, so every column named in
     * getWatchListItemBm must be present in the cursor's projection.
     */
    private fun getInt(c: Cursor, field: String): Int {
        return c.getInt(c.getColumnIndex(field))
    }

    private fun getLong(c: Cursor, field: String): Long {
        return c.getLong(c.getColumnIndex(field))
    }

    private fun getString(c: Cursor, field: String): String? {
        // On an SQL NULL, getString returns null, which leaves the field null.
        return c.getString(c.getColumnIndex(field))
    }

    private fun getWatchListItemBm(c: Cursor): WatchListItem {
        val watchListItem = WatchListItem()
        // Prices, amounts and performance figures are read as strings and only turned into
        // BigDecimal below, so the cursor's text form of each value is what gets converted.
        val currency = getString(c, "currency")
        val purchaseCurrency = getString(c, "purchasecurrency")
        val shortName = getString(c, "shortname")
        val isin = getString(c, "isin")
        val currentPrice = getString(c, "currentprice")
        val itemEvaluationValue = getString(c, "itemevaluationvalue")
        val securityNominalAmount = getString(c, "securitynominalamount")
        val performanceValue = getString(c, "perfvalue")
        val performancePercentIntraday = getString(c, "perfpercentintraday")
        val instrumentId = getString(c, "instrumentid")
        val instrumentIdType = getString(c, "instrumentidtype")
        val userId = getString(c, "userid")
        val stockExchange = getString(c, "stockexchange")
        val purchaseQuotation = getString(c, "purchasequatation")
        val feeAmount = getString(c, "feeamount")
        // The id and type columns are read as Int or Long rather than as strings, and are copied
        // without conversion.
        val idSecurityType = getInt(c, "idsecuritytype")
        val watchlistId = getLong(c, "watchlistid")
        val perfDate = getLong(c, "perfdate")
        val watchlistItemId = getLong(c, "watchlistitemid")
        val idNotation = getLong(c, "idnotation")
        val purchaseDate = getString(c, "purchasedate")
        val marketVenueName = getString(c, "marketvenuename")
        val name = getString(c, "name")

        val currentPriceBd = Utils.getBigDecimalOrNull(currentPrice)
        // perfdate is stored in seconds
        val date = try {
            // Multiplying by 1000 turns seconds into the milliseconds Date expects, so a stored 90
            // becomes 90000 ms after the epoch.
            Date(perfDate * 1000)
        } catch (e: IllegalArgumentException) {
            LogProvider.logger.e(TAG, "Couldn't parse perfDate to Date", e)
            // On failure the error is logged and performanceDate ends up null, and the row is
            // still mapped.
            null
        }
        val itemEvaluationValueBd = Utils.getBigDecimalOrNull(itemEvaluationValue)
        val securityNominalAmountBd = Utils.getBigDecimalOrNull(securityNominalAmount)
        val performanceValueBd = Utils.getBigDecimalOrNull(performanceValue)
        val performancePercentIntradayBd = Utils.getBigDecimalOrNull(performancePercentIntraday)
        val purchaseQuotationBd = Utils.getBigDecimalOrNull(purchaseQuotation)
        val feeAmountBd = Utils.getBigDecimalOrNull(feeAmount)

        watchListItem.currentPrice = currentPriceBd
        watchListItem.currency = currency
        watchListItem.purchaseCurrency = purchaseCurrency
        watchListItem.shortName = shortName
        watchListItem.isin = isin
        watchListItem.idSecurityType = idSecurityType
        watchListItem.performanceDate = date
        watchListItem.itemEvaluationValue = itemEvaluationValueBd
        watchListItem.securityNominalAmount = securityNominalAmountBd
        watchListItem.performanceValue = performanceValueBd
        watchListItem.performancePercentIntraday = performancePercentIntradayBd
        watchListItem.watchlistId = watchlistId
        watchListItem.watchlistItemId = watchlistItemId
        watchListItem.instrumentId = instrumentId
        watchListItem.instrumentIdType = instrumentIdType
        watchListItem.userId = userId
        watchListItem.stockExchange = stockExchange
        watchListItem.purchaseQuotation = purchaseQuotationBd
        watchListItem.feeAmount = feeAmountBd
        watchListItem.idNotation = idNotation
        // purchaseDate stays the raw string from the cursor, unlike perfdate, which becomes a
        // Date.
        watchListItem.purchaseDate = purchaseDate
        watchListItem.marketVenueName = marketVenueName
        watchListItem.name = name

        return watchListItem
    }

    override fun transform(cursor: Cursor?): List<WatchListItem> {
        val result: MutableList<WatchListItem> = ArrayList()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                result.add(getWatchListItemBm(cursor))
            } while (cursor.moveToNext())
        }
        return result
    }
}
