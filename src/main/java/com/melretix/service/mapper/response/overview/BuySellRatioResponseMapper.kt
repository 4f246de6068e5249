/*
 * Maps every row of a buy/sell ratio cursor to a BuySellRatioResponseBM, in cursor order.
 * transform walks the rows from first to last, and getBuySellData copies the identifiers, the
 * language and the ask and bid volume percentages from the current row. Any column for which
 * hasColumn fails is skipped, and a null or empty cursor yields an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.BuySellRatioResponseBM
import com.melretix.service.utils.hasColumn

class BuySellRatioResponseMapper : Transform<Cursor?, List<BuySellRatioResponseBM>> {

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<BuySellRatioResponseBM> {

        val buySellRatioList = mutableListOf<BuySellRatioResponseBM>()

        if (cursor != null && cursor.moveToFirst()) {

            do {
                val buySellData = getBuySellData(cursor)
                buySellRatioList.add(buySellData)

            } while (cursor.moveToNext())
        }

        return buySellRatioList
    }

    /**
     * Reads only the row the cursor currently points at and does not move the cursor.
     */
    private fun getBuySellData(cursor: Cursor): BuySellRatioResponseBM {
        val buySellData = BuySellRatioResponseBM()

        if (cursor.hasColumn("isin")) {
            buySellData.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("idnotation")) {
            buySellData.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("language")) {
            buySellData.language = cursor.getString(cursor.getColumnIndex("language"))
        }

        if (cursor.hasColumn("volumeaskpercent")) {
            // The percentages are stored as raw doubles, with no conversion or cross-check between
            // ask and bid.
            buySellData.volumeAskPercent = cursor.getDouble(cursor.getColumnIndex("volumeaskpercent"))
        }

        if (cursor.hasColumn("volumebidpercent")) {
            buySellData.volumeBidPercent = cursor.getDouble(cursor.getColumnIndex("volumebidpercent"))
        }

        return buySellData
    }
}
