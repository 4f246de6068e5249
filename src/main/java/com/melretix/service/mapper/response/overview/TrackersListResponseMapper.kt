/*
 * Maps a trackers Cursor into TrackersData objects, one per row in cursor order. transform loops
 * over the rows, and getTrackers copies each column that hasColumn reports, so missing columns
 * keep TrackersData's defaults. Unlike the stock mappers, price and perfpercent stay raw strings
 * with no zero fallback, volume comes from a double and perfdate is kept as the raw long. A null
 * or empty cursor yields an empty list.
 */
package com.melretix.service.mapper.response.overview

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.TrackersData
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

class TrackersListResponseMapper : Transform<Cursor?, List<TrackersData>> {

    @Throws(Exception::class)
    override fun transform(cursor: Cursor?): List<TrackersData> {

        val list = mutableListOf<TrackersData>()

        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    list.add(getTrackers(it))
                } while (it.moveToNext())
            }
        }

        return list
    }

    private fun getTrackers(cursor: Cursor): TrackersData {

        val trackersData = TrackersData()

        if (cursor.hasColumn("shortname")) {
            trackersData.shortName = cursor.getString(cursor.getColumnIndex("shortname"))
        }

        if (cursor.hasColumn("isin")) {
            trackersData.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("price")) {
            // Stored as the raw text, so a NULL column stays null here rather than becoming "0".
            trackersData.price = cursor.getString(cursor.getColumnIndex("price"))
        }

        if (cursor.hasColumn("perfpercent")) {
            trackersData.perfPercent = cursor.getString(cursor.getColumnIndex("perfpercent"))
        }

        if (cursor.hasColumn("volume")) {
            // volume is read as a number, not text, so no "null" or validity check applies.
            val volume = cursor.getDouble(cursor.getColumnIndex("volume"))
            trackersData.volume = BigDecimal(volume)
        }

        if (cursor.hasColumn("idnotation")) {
            trackersData.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("perfvalue")) {
            val perfValue = cursor.getString(cursor.getColumnIndex("perfvalue"))
            // No "0" fallback here: a null or non-numeric perfvalue leaves perfValue at its
            // default value.
            perfValue?.toBigDecimalOrNull()?.let { trackersData.perfValue = it }
        }

        if (cursor.hasColumn("perfdate")) {
            // Kept in the cursor's own units, without the seconds-to-milliseconds step that
            // StocksTopFlopResponseMapper applies to the same column.
            trackersData.perfDateLong = cursor.getLong(cursor.getColumnIndex("perfdate"))
        }

        if (cursor.hasColumn("codequality")) {
            trackersData.codeQuality = cursor.getString(cursor.getColumnIndex("codequality"))
        }

        return trackersData
    }
}
