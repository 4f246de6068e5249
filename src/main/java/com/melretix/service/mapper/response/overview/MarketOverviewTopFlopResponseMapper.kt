/*
 * Turns Cursor rows into SecurityInformation objects, one per row in cursor order. transform
 * iterates the cursor from its first row, and getSecurityInformation reads the current row. It
 * passes numeric text through getNonNullValue so that rejected values parse as zero. Here the
 * price column feeds currentPrice and perfpercent feeds perfSortPercent, whereas
 * IndexInformationResponseMapper sends perfpercent to perfPercentCurYear.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

class MarketOverviewTopFlopResponseMapper : Transform<Cursor?, List<SecurityInformation>> {

    /**
     * The literal text "null" maps to "0", as do values that Utils.isValidValue rejects, so
     * BigDecimal gets "0" instead of throwing. Any other non-numeric text still makes BigDecimal
     * throw NumberFormatException.
     */
    private fun getNonNullValue(value: String): String =
            if (!Utils.isValidValue(value) || "null" == value) "0" else value

    private fun getSecurityInformation(cursor: Cursor): SecurityInformation {
        val ret = SecurityInformation()

        if (cursor.hasColumn("price")) {
            ret.currentPrice = BigDecimal(
                    getNonNullValue(
                            cursor.getString(
                                    cursor.getColumnIndex(
                                            "price"
                                    )
                            )
                    )
            )
        }
        // Text columns are copied unchanged and are skipped when hasColumn does not report them.
        if (cursor.hasColumn("shortname")) {
            ret.shortName =
                    cursor.getString(cursor.getColumnIndex("shortname"))
        }
        if (cursor.hasColumn("currency")) {
            ret.currency =
                    cursor.getString(cursor.getColumnIndex("currency"))
        }
        if (cursor.hasColumn("indiceinstrumentname")) {
            ret.indiceinstrumentname =
                    cursor.getString(cursor.getColumnIndex("indiceinstrumentname"))
        }
        if (cursor.hasColumn("perfpercent")) {
            ret.perfSortPercent = BigDecimal(
                    getNonNullValue(
                            cursor.getString(
                                    cursor.getColumnIndex(
                                            "perfpercent"
                                    )
                            )
                    )
            )
        }
        if (cursor.hasColumn("idnotation")) {
            ret.idNotation =
                    cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        if (cursor.hasColumn("isin")) {
            ret.isin =
                    cursor.getString(cursor.getColumnIndex("isin"))
        }
        return ret
    }


    override fun transform(cursor: Cursor?): List<SecurityInformation> {
        val ret: MutableList<SecurityInformation> = ArrayList()
        // Null or empty input yields an empty list, and the caller keeps and closes the cursor.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ret.add(getSecurityInformation(cursor))
            } while (cursor.moveToNext())
        }
        return ret
    }
}
