/*
 * Turns query rows about market selections for an alert security into a list of
 * MarketSelectionResponseBM objects, one per row, in cursor order. transform walks the cursor from
 * the first row and hands each row to getMarketSelection. getMarketSelection copies only the
 * columns the cursor reports into a new model. Columns that are absent leave the model's fields as
 * it was constructed.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.MarketSelectionResponseBM
import com.melretix.service.utils.hasColumn

class AlertSecurityMarketSelectionResponseMapper : Transform<Cursor?, List<MarketSelectionResponseBM>> {

    /**
     * Reads only the current row, so the caller must position the cursor first. Each field is
     * guarded by hasColumn, so a projection holding only some columns still maps without failing.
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
        // This mapper reads performance from "perfpercentage"; MarketSelectionResponseMapper reads
        // it from "perfpercent".
        if (cursor.hasColumn("perfpercentage")) {
            bm.perfPercent =
                cursor.getDouble(cursor.getColumnIndex("perfpercentage"))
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
        // This is the only camel-cased column name here; it is the one field this mapper sets that
        // MarketSelectionResponseMapper does not.
        if (cursor.hasColumn("countryCode")) {
            bm.countryCode =
                cursor.getString(cursor.getColumnIndex("countryCode"))
        }
        return bm
    }

    /**
     * A null cursor, or one with no rows (moveToFirst returns false), gives an empty list, not
     * null. The do-while maps the first row before advancing, so three rows give three models. The
     * cursor is left past its last row and is not closed here; the caller still owns it.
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
