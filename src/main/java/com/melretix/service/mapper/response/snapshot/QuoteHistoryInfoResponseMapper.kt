/*
 * Builds one QuoteHistoryInfoBm from the first row of a quote-history query, unlike the other
 * mappers here, which return lists. transform moves to the first row and delegates to
 * getRealTimeGraphData. That method copies the present columns into a new model and reads prices
 * and quantities as doubles.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.QuoteHistoryInfoBm
import com.melretix.service.utils.hasColumn

/**
 * The output type is a single object, so any rows after the first are ignored.
 */
class QuoteHistoryInfoResponseMapper : Transform<Cursor?, QuoteHistoryInfoBm> {

    /**
     * Reads only the row the cursor is on. Each column is guarded by hasColumn, so missing columns
     * leave the model's constructed values.
     */
    private fun getRealTimeGraphData(cursor: Cursor): QuoteHistoryInfoBm {
        val bm = QuoteHistoryInfoBm()
        if (cursor.hasColumn("idnotation")) {
            bm.idnotation =
                cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (cursor.hasColumn("highprice")) {
            bm.highprice =
                cursor.getDouble(cursor.getColumnIndex("highprice"))
        }
        if (cursor.hasColumn("language")) {
            bm.language = cursor.getString(cursor.getColumnIndex("language"))
        }
        if (cursor.hasColumn("openprice")) {
            bm.openprice =
                cursor.getDouble(cursor.getColumnIndex("openprice"))
        }
        if (cursor.hasColumn("previousprice")) {
            bm.previousprice =
                cursor.getDouble(cursor.getColumnIndex("previousprice"))
        }
        if (cursor.hasColumn("profile")) {
            bm.profile = cursor.getString(cursor.getColumnIndex("profile"))
        }
        // "quotetype" is the only integer column here. The other non-text columns, the prices,
        // quantity and volume, are read as doubles.
        if (cursor.hasColumn("quotetype")) {
            bm.quotetype =
                cursor.getInt(cursor.getColumnIndex("quotetype"))
        }
        if (cursor.hasColumn("lowprice")) {
            bm.lowprice = cursor.getDouble(cursor.getColumnIndex("lowprice"))
        }
        if (cursor.hasColumn("sourcetype")) {
            bm.sourcetype =
                cursor.getString(cursor.getColumnIndex("sourcetype"))
        }
        if (cursor.hasColumn("totalquantity")) {
            bm.totalquantity =
                cursor.getDouble(cursor.getColumnIndex("totalquantity"))
        }
        if (cursor.hasColumn("totalvolume")) {
            bm.totalvolume =
                cursor.getDouble(cursor.getColumnIndex("totalvolume"))
        }
        return bm
    }

    /**
     * Never returns null. A null or empty cursor yields the empty model built on the next line, so
     * callers cannot tell "no data" from a row whose columns were all absent.
     */
    override fun transform(cursor: Cursor?): QuoteHistoryInfoBm {
        val bm = QuoteHistoryInfoBm()
        // moveToFirst both tests for at least one row and positions the cursor on it. For example,
        // with three rows only the first is mapped.
        return if (cursor != null && cursor.moveToFirst()) {
            getRealTimeGraphData(cursor)
        } else {
            bm
        }
    }
}
