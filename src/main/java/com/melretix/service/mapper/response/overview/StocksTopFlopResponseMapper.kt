/*
 * Builds one SecurityInformation per row of a top/flop stock Cursor, adding name, ISIN,
 * performance value and date, code quality and a row total to the price fields. transform drives
 * the row loop, and getSecurityInformation reads only the columns that hasColumn reports, leaving
 * absent ones at the object's defaults. Price and performance text passes through getNonNullValue,
 * so text it rejects becomes zero before BigDecimal. A null or empty cursor yields an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal
import java.util.Date

class StocksTopFlopResponseMapper : Transform<Cursor?, List<SecurityInformation>> {

    override fun transform(cursor: Cursor?): List<SecurityInformation> {

        val list = mutableListOf<SecurityInformation>()

        cursor?.let {
            // The do/while runs only after moveToFirst succeeds, so each row is mapped exactly
            // once and an empty cursor adds nothing.
            if (it.moveToFirst()) {
                do {
                    list.add(getSecurityInformation(it))
                } while (it.moveToNext())
            }
        }

        return list
    }

    private fun getSecurityInformation(cursor: Cursor): SecurityInformation {

        val securityBM = SecurityInformation()

        if (cursor.hasColumn("shortname")) {
            securityBM.name = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("isin")) {
            securityBM.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("price")) {
            val price = cursor.getString(cursor.getColumnIndex("price")).getNonNullValue()
            securityBM.currentPrice = BigDecimal(price)
        }

        if (cursor.hasColumn("perfpercent")) {
            val percent = cursor.getString(cursor.getColumnIndex("perfpercent")).getNonNullValue()
            securityBM.perfSortPercent = BigDecimal(percent)
        }

        if (cursor.hasColumn("volume")) {
            // The volume column is read with getLong and stored as totalVolume, not volume.
            securityBM.totalVolume = BigDecimal(cursor.getLong(cursor.getColumnIndex("volume")))
        }

        if (cursor.hasColumn("idnotation")) {
            securityBM.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("perfvalue")) {
            val perfValue =
                cursor.getString(cursor.getColumnIndex("perfvalue")).getNonNullValue()
            securityBM.perfValue = BigDecimal(perfValue)
        }

        if (cursor.hasColumn("perfdate")) {
            val perfDate = cursor.getLong(cursor.getColumnIndex("perfdate"))
            // perfdate is treated as seconds and multiplied into milliseconds for Date, e.g.
            // 1_700_000_000 becomes Date(1_700_000_000_000); zero or a negative value leaves
            // perfDate unset.
            if (perfDate > 0) {
                securityBM.perfDate = Date(perfDate * 1000L)
            }
        }

        if (cursor.hasColumn("codequality")) {
            securityBM.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }

        if (cursor.hasColumn("totalnoofrows")) {
            // totalnoofrows is read from each row, so every mapped object carries its own copy of
            // the value.
            securityBM.amountTotal = cursor.getInt(cursor.getColumnIndex("totalnoofrows"))
        }

        return securityBM
    }

    /**
     * Returns "0" for invalid values and for the text "null"
     */
    private fun String.getNonNullValue(): String {
        return if (Utils.isValidValue(this) && "null" != this) this else "0"
    }
}
