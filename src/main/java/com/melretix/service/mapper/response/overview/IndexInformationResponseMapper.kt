/*
 * Turns every row of a Cursor into a SecurityInformation and returns them in row order. transform
 * walks the cursor from its first row and hands each position to getCommodities, which reads only
 * the current row. The cursor is never closed or moved back, so the caller keeps ownership of it.
 * Numeric columns pass through getNonNullValue before parsing, so a value that Utils.isValidValue
 * rejects becomes zero rather than being left unset.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class IndexInformationResponseMapper : Transform<Cursor?, List<SecurityInformation>> {
    /**
     * Each field is filled only when hasColumn reports its column, so a query with fewer columns
     * leaves the other fields as constructed. A non-numeric string that getNonNullValue lets
     * through makes the BigDecimal constructor throw NumberFormatException, and that exception
     * leaves transform.
     */
    private fun getCommodities(cursor: Cursor): SecurityInformation {
        val ret = SecurityInformation()
        if (cursor.hasColumn("name")) {
            ret.name = cursor.getString(cursor.getColumnIndex("name"))
        }
        if (cursor.hasColumn("currentprice")) {
            ret.currentPrice = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("currentprice")
                    )
                )
            )
        }
        if (cursor.hasColumn("openprice")) {
            ret.openPrice = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("openprice")
                    )
                )
            )
        }
        if (cursor.hasColumn("perfdate")) {
            val perfDate =
                cursor.getLong(cursor.getColumnIndex("perfdate"))
            // perfdate holds seconds and Date expects milliseconds, so 90 becomes 90000. Zero or a
            // negative value sets perfDate to null explicitly.
            if (perfDate > 0) {
                ret.perfDate = Date(perfDate * 1000L)
            } else {
                ret.perfDate = null
            }
        }
        if (cursor.hasColumn("perfpercent")) {
            ret.perfPercentCurYear = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("perfpercent")
                    )
                )
            )
        }
        if (cursor.hasColumn("perfpercent1y")) {
            ret.perfPercent1y = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("perfpercent1y")
                    )
                )
            )
        }
        if (cursor.hasColumn("perfpercent3y")) {
            ret.perfPercent3y = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("perfpercent3y")
                    )
                )
            )
        }
        if (cursor.hasColumn("idnotation")) {
            ret.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (cursor.hasColumn("perfvalue")) {
            ret.perfValue = BigDecimal(
                getNonNullValue(
                    cursor.getString(
                        cursor.getColumnIndex("perfvalue")
                    )
                )
            )
        }
        if (cursor.hasColumn("isin")) {
            ret.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }
        if (cursor.hasColumn("codequality")) {
            ret.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }
        return ret
    }

    /**
     * Returns "0" whenever Utils.isValidValue rejects the text, so the BigDecimal constructors
     * above always receive a parsable string for that case.
     */
    private fun getNonNullValue(value: String): String =
        if (!Utils.isValidValue(value)) "0" else value

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<SecurityInformation> {
        val ret: MutableList<SecurityInformation> = ArrayList()
        // moveToFirst returns false for an empty cursor, so both null and empty input yield an
        // empty list. The do-while reads the first row before moveToNext is ever called.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getCommodities(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
