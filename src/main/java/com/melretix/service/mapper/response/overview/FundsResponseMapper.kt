/*
 * Produces a SecurityInformation for each fund row in a cursor, in row order. transform loops over
 * the rows, and getSecurityInformation reads the current one, setting each field only when
 * hasColumn passes for its column. Price and performance columns go through getNullOrDecimal, so a
 * SQL NULL becomes a null field rather than a number.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class FundsResponseMapper : Transform<Cursor?, List<SecurityInformation>> {

    /**
     * Checks isNull before getDouble, so only non-NULL values become a BigDecimal. The value is
     * built from the double and keeps its exact binary expansion. The column index is looked up
     * again here, and each call site checks hasColumn first.
     */
    private fun Cursor.getNullOrDecimal(fieldName: String): BigDecimal? {
        val columnIndex = getColumnIndex(fieldName)
        return if (!isNull(columnIndex))
            BigDecimal(getDouble(columnIndex))
        else null
    }

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<SecurityInformation> {

        val fundList = mutableListOf<SecurityInformation>()

        if (cursor != null && cursor.moveToFirst()) {

            do {
                val fund = getSecurityInformation(cursor)
                fundList.add(fund)
            } while (cursor.moveToNext())

        }

        return fundList
    }

    private fun getSecurityInformation(cursor: Cursor): SecurityInformation {

        val security = SecurityInformation()

        if (cursor.hasColumn("shortname")) {
            security.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("isin")) {
            security.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("price")) {
            security.currentPrice = cursor.getNullOrDecimal("price")
        }

        if (cursor.hasColumn("currency")) {
            security.currency = cursor.getString(cursor.getColumnIndex("currency"))
        }

        if (cursor.hasColumn("perfpercent1y")) {
            security.perfPercent1y = cursor.getNullOrDecimal("perfpercent1y")
        }

        if (cursor.hasColumn("perfpercent3y")) {
            security.perfPercent3y = cursor.getNullOrDecimal("perfpercent3y")
        }

        if (cursor.hasColumn("morningstarrating")) {
            security.morningStarRating = cursor.getInt(cursor.getColumnIndex("morningstarrating"))
        }

        if (cursor.hasColumn("idnotation")) {
            security.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // perfdate seconds are scaled to milliseconds, so 60 becomes 60000.
            security.perfDate = Date(perfDate * 1000)
        }

        if (cursor.hasColumn("idinstrument")) {
            val id = cursor.getInt(cursor.getColumnIndex("idinstrument"))
            // The integer id is stored as its decimal string, so 42 becomes "42".
            security.idInstrument = "$id"
        }

        return security
    }

}
