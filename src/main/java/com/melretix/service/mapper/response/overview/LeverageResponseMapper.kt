/*
 * Maps Cursor rows into LeverageResponseBm objects, one per row in cursor order. transform drives
 * the cursor, and getLeverage reads the current row. currentprice and perfvalue are parsed
 * leniently from strings, while perfsortpercent and volume are read as doubles. A non-positive
 * perfdate leaves the date unset.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.LeverageResponseBm
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class LeverageResponseMapper : Transform<Cursor?, List<LeverageResponseBm>> {
    private fun getLeverage(cursor: Cursor): LeverageResponseBm {
        val ret = LeverageResponseBm()
        if (cursor.hasColumn("currentprice"))
            // toBigDecimalOrNull gives null for text such as "n/a", so currentPrice keeps its
            // previous value and no exception is thrown. perfvalue below follows the same rule.
            cursor.getString(cursor.getColumnIndex("currentprice"))?.toBigDecimalOrNull()?.let { ret.currentPrice = it }
        if (cursor.hasColumn("shortname"))
            ret.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        if (cursor.hasColumn("isin"))
            ret.isin = cursor.getString(cursor.getColumnIndex("isin"))
        if (cursor.hasColumn("idnotation"))
            ret.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        if (cursor.hasColumn("perfsortpercent"))
            // Going through Double.toString gives the shortest decimal form, so 0.1 becomes
            // BigDecimal 0.1 rather than the long binary expansion that BigDecimal(double) would
            // produce.
            ret.perfSortPercent = BigDecimal(cursor.getDouble(cursor.getColumnIndex("perfsortpercent")).toString())
        if (cursor.hasColumn("volume"))
            ret.volume = BigDecimal(cursor.getDouble(cursor.getColumnIndex("volume")).toString())
        if (cursor.hasColumn("perfvalue"))
            cursor.getString(cursor.getColumnIndex("perfvalue"))?.toBigDecimalOrNull()?.let { ret.perfValue = it }
        if (cursor.hasColumn("underlying"))
            ret.underlying = cursor.getString(cursor.getColumnIndex("underlying"))
        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // Seconds are scaled to milliseconds, so 90 becomes 90000. Unlike
            // IndexInformationResponseMapper, a value of zero or less leaves perfDate untouched
            // instead of setting it to null.
            if (perfDate > 0) ret.perfDate = Date(perfDate * 1000)
        }
        if (cursor.hasColumn("codequality"))
            ret.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        return ret
    }

    override fun transform(cursor: Cursor?): List<LeverageResponseBm> {
        val ret: MutableList<LeverageResponseBm> = ArrayList()
        // A null or empty cursor gives an empty list, and the cursor stays open.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getLeverage(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
