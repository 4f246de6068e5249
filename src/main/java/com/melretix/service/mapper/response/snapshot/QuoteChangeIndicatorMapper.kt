/*
 * Turns query rows of quote-change labels into QuoteChangeIndicator objects, one per row.
 * transform iterates the cursor and getQuoteChangeIndicator copies the columns the cursor reports
 * into a fresh indicator. Every row yields an object even when only some columns exist.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.QuoteChangeIndicator
import com.melretix.service.utils.hasColumn

class QuoteChangeIndicatorMapper : Transform<Cursor?, List<QuoteChangeIndicator>> {

    /**
     * Maps the current row without moving the cursor. Each field is set only when its column is
     * present, otherwise the constructed value stays.
     */
    private fun getQuoteChangeIndicator(cursor: Cursor): QuoteChangeIndicator {
        val indicator = QuoteChangeIndicator()
        // "id" is the only column read as an integer here; the instrument, notation, ISIN, label
        // and currency columns are read as strings.
        if (cursor.hasColumn("id")) {
            indicator.id = cursor.getInt(cursor.getColumnIndex("id"))
        }
        if (cursor.hasColumn("idinstrument")) {
            indicator.idInstrument =
                cursor.getString(cursor.getColumnIndex("idinstrument"))
        }
        if (cursor.hasColumn("idnotation")) {
            indicator.idnotation =
                cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (cursor.hasColumn("isin")) {
            indicator.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }
        // "labelname" and "labelvalue" are mapped independently, so an indicator may carry a name
        // without a value or the reverse.
        if (cursor.hasColumn("labelname")) {
            indicator.labelName =
                cursor.getString(cursor.getColumnIndex("labelname"))
        }
        if (cursor.hasColumn("labelvalue")) {
            indicator.labelValue =
                cursor.getString(cursor.getColumnIndex("labelvalue"))
        }
        if (cursor.hasColumn("currency")) {
            indicator.currency =
                cursor.getString(cursor.getColumnIndex("currency"))
        }
        return indicator
    }

    /**
     * Returns an empty list for a null cursor or one with no rows. Otherwise it returns one
     * indicator per row, starting from the first. The cursor is left past its last row and not
     * closed.
     */
    override fun transform(cursor: Cursor?): List<QuoteChangeIndicator> {
        val list = mutableListOf<QuoteChangeIndicator>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getQuoteChangeIndicator(cursor))
            } while (cursor.moveToNext())
        }
        return list
    }
}
