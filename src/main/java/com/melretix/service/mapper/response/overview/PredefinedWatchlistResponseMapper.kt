/*
 * Maps Cursor rows into SecurityInformation objects, one per row in cursor order. transform walks
 * the cursor from its first row, and getSecurityInformation reads only the current row. Numeric
 * text is parsed only after Utils.isValidValue accepts it. A rejected price, yield, performance
 * percent or perfvalue therefore leaves its field as constructed, rather than setting it to zero
 * as the other SecurityInformation mappers do. The cursor is not closed here.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class PredefinedWatchlistResponseMapper : Transform<Cursor?, List<SecurityInformation>> {
    private fun getSecurityInformation(cursor: Cursor): SecurityInformation {
        val ret = SecurityInformation()

        if (cursor.hasColumn("shortname")) ret.shortName = cursor.getString(cursor.getColumnIndex("shortname"))

        // An accepted value that is still not numeric makes BigDecimal throw
        // NumberFormatException, which propagates out of transform. The yield, perfpercent and
        // perfvalue blocks below behave the same way.
        if (cursor.hasColumn("price")) {
            val price = cursor.getString(cursor.getColumnIndex("price"))
            if (Utils.isValidValue(price)) ret.currentPrice = BigDecimal(price)
        }

        if (cursor.hasColumn("yield")) {
            val yield = cursor.getString(cursor.getColumnIndex("yield"))
            if (Utils.isValidValue(yield)) ret.yield = BigDecimal(yield)
        }

        if (cursor.hasColumn("perfpercent")) {
            val perfPercent = cursor.getString(cursor.getColumnIndex("perfpercent"))
            if (Utils.isValidValue(perfPercent)) ret.perfSortPercent = BigDecimal(perfPercent)
        }

        // perfdate is in seconds and is scaled to milliseconds, so 90 becomes 90000. Zero or less
        // leaves perfDate unset.
        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            if (perfDate > 0) ret.perfDate = Date(perfDate * 1000)
        }

        if (cursor.hasColumn("perfvalue")) {
            val perfValue = cursor.getString(cursor.getColumnIndex("perfvalue"))
            if (Utils.isValidValue(perfValue)) ret.perfValue = BigDecimal(perfValue)
        }

        if (cursor.hasColumn("idnotation")) ret.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        if (cursor.hasColumn("codequality")) ret.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        if (cursor.hasColumn("state")) ret.state = cursor.getString(cursor.getColumnIndex("state"))
        if (cursor.hasColumn("isin")) ret.isin = cursor.getString(cursor.getColumnIndex("isin"))
        // idsecuritytype is the only column read as an int. Apart from perfdate, which is read as
        // a long, the other columns here are strings or parsed decimals.
        if (cursor.hasColumn("idsecuritytype")) ret.idSecurityType = cursor.getInt(cursor.getColumnIndex("idsecuritytype"))
        if (cursor.hasColumn("currency")) ret.currency = cursor.getString(cursor.getColumnIndex("currency"))
        if (cursor.hasColumn("indiceinstrumentname")) ret.indiceinstrumentname = cursor.getString(cursor.getColumnIndex("indiceinstrumentname"))

        return ret
    }

    override fun transform(cursor: Cursor?): List<SecurityInformation> {
        val ret: MutableList<SecurityInformation> = ArrayList()
        // A null or empty cursor gives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getSecurityInformation(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
