/*
 * Maps each row of a futures cursor to a FuturesInfo, in cursor order. transform walks the rows,
 * and getFuturesInfo reads the current one, setting a field only when hasColumn passes for its
 * column. Numeric columns are read as text and parsed with BigDecimal(String) only after
 * Utils.isValidValue accepts them. A perfdate of zero or less is left unset, and a null or empty
 * cursor gives an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.FuturesInfo
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class FuturesResponseMapper : Transform<Cursor?, List<FuturesInfo>> {

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<FuturesInfo> {

        val futureList = mutableListOf<FuturesInfo>()

        if (cursor != null && cursor.moveToFirst()) {

            do {
                val futuresInfo = getFuturesInfo(cursor)
                futureList.add(futuresInfo)
            } while (cursor.moveToNext())
        }

        return futureList
    }

    private fun getFuturesInfo(cursor: Cursor): FuturesInfo {

        val future = FuturesInfo()

        if (cursor.hasColumn("isin")) {
            future.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }


        if (cursor.hasColumn("idnotation")) {
            future.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("homecode")) {
            future.homeCode = cursor.getString(cursor.getColumnIndex("homecode"))
        }


        if (cursor.hasColumn("shortname")) {
            future.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("sectionheader")) {
            future.sectionHeader = cursor.getString(cursor.getColumnIndex("sectionheader"))
        }

        if (cursor.hasColumn("perfvalue")) {
            // Reading the value as a string and parsing it keeps the decimal digits as written, so
            // "12.30" gives a BigDecimal with scale 2. Text that passes isValidValue but is not a
            // number makes BigDecimal throw NumberFormatException, which leaves transform.
            val perfValue = cursor.getString(cursor.getColumnIndex("perfvalue"))
            if (Utils.isValidValue(perfValue)) {
                future.perfValue = BigDecimal(perfValue)
            }
        }

        if (cursor.hasColumn("perfpercent")) {
            val perfPercent = cursor.getString(cursor.getColumnIndex("perfpercent"))
            if (Utils.isValidValue(perfPercent)) {
                // The perfpercent column fills perfSortPercent.
                future.perfSortPercent = BigDecimal(perfPercent)
            }
        }

        if (cursor.hasColumn("price")) {
            val price = cursor.getString(cursor.getColumnIndex("price"))
            if (Utils.isValidValue(price)) {
                future.currentPrice = BigDecimal(price)
            }
        }

        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // Zero or negative timestamps keep perfDate at its default, while positive seconds are
            // scaled to milliseconds, so 30 becomes 30000.
            if (perfDate > 0 ) {
                future.perfDate = Date(perfDate * 1000)
            }
        }

        if (cursor.hasColumn("codequality")) {
            future.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }

        return future
    }

}
