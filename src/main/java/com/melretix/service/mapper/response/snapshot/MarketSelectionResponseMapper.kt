/*
 * Turns query rows of market/venue quotes into MarketSelectionResponseBM objects, one per row.
 * transform iterates the cursor and getMarketSelection copies the present columns of the current
 * row into a new model. It fills the same model type as AlertSecurityMarketSelectionResponseMapper
 * but reads a different set of column names.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.MarketSelectionResponseBM
import com.melretix.service.utils.hasColumn

class MarketSelectionResponseMapper : Transform<Cursor?, List<MarketSelectionResponseBM>> {

    /**
     * Only columns reported by hasColumn are read. Missing ones leave fields at the model's
     * constructed values, so partial projections are accepted.
     */
    private fun getMarketSelection(cursor: Cursor): MarketSelectionResponseBM {
        val bm = MarketSelectionResponseBM()
        if (cursor.hasColumn("marketvenuename")) {
            bm.marketVenueName =
                cursor.getString(cursor.getColumnIndex("marketvenuename"))
        }
        if (cursor.hasColumn("perfdate")) {
            bm.perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
        }
        if (cursor.hasColumn("price")) {
            bm.price = cursor.getString(cursor.getColumnIndex("price"))
        }
        // Performance is read as a double from "perfpercent", whereas the alert variant reads
        // "perfpercentage".
        if (cursor.hasColumn("perfpercent")) {
            bm.perfPercent =
                cursor.getDouble(cursor.getColumnIndex("perfpercent"))
        }

        if (cursor.hasColumn("isocurrency")) {
            bm.currency = cursor.getString(cursor.getColumnIndex("isocurrency"))
        }
        if (cursor.hasColumn("idnotation")) {
            bm.idNotation =
                cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (cursor.hasColumn("ask")) {
            bm.ask = cursor.getString(cursor.getColumnIndex("ask"))
        }
        if (cursor.hasColumn("bid")) {
            bm.bid = cursor.getString(cursor.getColumnIndex("bid"))
        }
        if (cursor.hasColumn("openclosestatus")) {
            bm.openCloseStatus =
                cursor.getString(cursor.getColumnIndex("openclosestatus"))
        }
        if (cursor.hasColumn("codemarket")) {
            bm.marketCode =
                cursor.getString(cursor.getColumnIndex("codemarket"))
        }
        // "isin" is mapped here in place of the "countryCode" column that the alert variant reads.
        if (cursor.hasColumn("isin")) {
            bm.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }
        return bm
    }

    /**
     * Gives an empty list when the cursor is null or has no rows. Otherwise it gives one model per
     * row in cursor order. The cursor is neither reset nor closed.
     */
    override fun transform(cursor: Cursor?): List<MarketSelectionResponseBM> {
        val list: MutableList<MarketSelectionResponseBM> = mutableListOf()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getMarketSelection(cursor))
            } while (cursor.moveToNext())
        }
        return list
    }
}
