/*
 * Turns a database Cursor of top and flop stock rows into SecurityInformation objects, one per
 * row, in cursor order. transform walks the rows and hands each cursor position to
 * getSecurityInformation, which copies only the columns that hasColumn reports, so a query without
 * a column leaves that field at its default. Text numbers go through getNonNullValue before
 * BigDecimal. A null or empty cursor gives an empty list, and the cursor is not closed here.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.Utils
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

/**
 * Maps the Cursor containing data for the top and flop stock overview query
 */

class StocksTopFlopOverviewResponseMapper : Transform<Cursor?, List<SecurityInformation>> {

    override fun transform(cursor: Cursor?): List<SecurityInformation> {

        val list = mutableListOf<SecurityInformation>()

        cursor?.let {

            // moveToFirst is false for an empty cursor, so the do/while body runs only when a
            // first row exists and then reads each row once.
            if (it.moveToFirst()) {
                do {
                    list.add(getSecurityInformation(it))
                } while (it.moveToNext())
            }
        }

        return list
    }


    /**
     * @param it Cursor
     *
     * @return SecurityInformation containing price information of the stock
     */
    private fun getSecurityInformation(it: Cursor): SecurityInformation {

        val securityInformation = SecurityInformation()


        if (it.hasColumn("perfpercent")) {

            val perfSort = it.getString(it.getColumnIndex("perfpercent")).getNonNullValue()

            securityInformation.perfSortPercent = BigDecimal(perfSort)
        }

        if (it.hasColumn("currentprice")) {
            securityInformation.currentPrice =
                BigDecimal(it.getString(it.getColumnIndex("currentprice")).getNonNullValue())
        }

        if (it.hasColumn("volume")) {
            securityInformation.volume =
                BigDecimal(it.getString(it.getColumnIndex("volume")).getNonNullValue())
        }

        if (it.hasColumn("totalvolume")) {
            // totalvolume is read as a double, so the string fallback used for volume does not
            // apply here.
            securityInformation.totalVolume = BigDecimal(it.getDouble(it.getColumnIndex("totalvolume")))
        }

        if (it.hasColumn("idnotation")) {
            securityInformation.idNotation = it.getString(it.getColumnIndex("idnotation"))
        }

        return securityInformation
    }


    /**
     * Returns the receiver when Utils.isValidValue accepts it and it is not the literal text
     * "null"; otherwise returns "0", so "null" ends up as BigDecimal("0").
     */
    private fun String.getNonNullValue(): String {
        return if (Utils.isValidValue(this) && "null" != this) this else "0"
    }
}
