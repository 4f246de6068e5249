/*
 * Turns every row of a cursor into one real-time graph point holding dates, first/last/low/high
 * prices, volume, previous price, open and close dates, lowest/highest bounds and an interval
 * description. transform walks the rows from the first and hands each one to getRealTimeGraphData.
 * That method copies only the columns the cursor reports and leaves every other field at the
 * response object's default. After copying, lowest and highest are stretched so the previous price
 * falls inside them, so those two fields depend on three columns rather than one.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import com.melretix.service.utils.hasColumn

class RealTimeGraphDataResponseMapper : Transform<Cursor?, List<RealTimeGraphDataResponse>> {
    private fun getRealTimeGraphData(cursor: Cursor): RealTimeGraphDataResponse {
        val realTimeGraphDataResponse = RealTimeGraphDataResponse()
        // Each read is guarded because getColumnIndex returns -1 for an absent column, and reading
        // index -1 would fail. The same guard repeats for every column below.
        if (cursor.hasColumn("firstDate"))
            realTimeGraphDataResponse.firstDate = cursor.getLong(cursor.getColumnIndex("firstDate"))
        if (cursor.hasColumn("lastDate"))
            realTimeGraphDataResponse.lastDate = cursor.getLong(cursor.getColumnIndex("lastDate"))
        if (cursor.hasColumn("lowDate"))
            realTimeGraphDataResponse.lowDate = cursor.getLong(cursor.getColumnIndex("lowDate"))
        if (cursor.hasColumn("highDate"))
            realTimeGraphDataResponse.highDate = cursor.getLong(cursor.getColumnIndex("highDate"))
        if (cursor.hasColumn("first"))
            realTimeGraphDataResponse.first = cursor.getFloat(cursor.getColumnIndex("first"))
        if (cursor.hasColumn("last"))
            realTimeGraphDataResponse.last = cursor.getFloat(cursor.getColumnIndex("last"))
        if (cursor.hasColumn("low"))
            realTimeGraphDataResponse.low = cursor.getFloat(cursor.getColumnIndex("low"))
        if (cursor.hasColumn("high"))
            realTimeGraphDataResponse.high = cursor.getFloat(cursor.getColumnIndex("high"))
        if (cursor.hasColumn("volume"))
            realTimeGraphDataResponse.volume = cursor.getLong(cursor.getColumnIndex("volume"))

        if (cursor.hasColumn("previousprice"))
            realTimeGraphDataResponse.previousPrice =
                    cursor.getString(cursor.getColumnIndex("previousprice"))

        if (cursor.hasColumn("closeddate"))
            realTimeGraphDataResponse.closedDate = cursor.getLong(cursor.getColumnIndex("closeddate"))
        if (cursor.hasColumn("opendate"))
            realTimeGraphDataResponse.openDate = cursor.getLong(cursor.getColumnIndex("opendate"))
        // These two plain copies must stay before the widening block, which may overwrite them. If
        // they were moved after it, they would undo the widening.
        if (cursor.hasColumn("highest"))
            realTimeGraphDataResponse.highest = cursor.getFloat(cursor.getColumnIndex("highest"))
        if (cursor.hasColumn("lowest"))
            realTimeGraphDataResponse.lowest = cursor.getFloat(cursor.getColumnIndex("lowest"))


        // Widen the lowest/highest range so that it includes the previous price
        if (cursor.hasColumn("previousprice")) {
            // A previous price that is null or not a number leaves the range as it is.
            val previousPrice = cursor.getString(cursor.getColumnIndex("previousprice"))
            realTimeGraphDataResponse.previousPrice = previousPrice
            // Worked example: with lowest 10.5 and highest 12.0, a previous price of "9.8" lowers
            // lowest to 9.8 and leaves highest at 12.0, while "13" raises highest to 13.0.
            val previousPriceValue = previousPrice?.toFloatOrNull()
            if (previousPriceValue != null && cursor.hasColumn("lowest")) {
                // The bound is compared with the raw column value, not with the field, which holds
                // the same number because it was copied from that column above.
                val lowest = cursor.getFloat(cursor.getColumnIndex("lowest"))
                if (previousPriceValue < lowest)
                    realTimeGraphDataResponse.lowest = previousPriceValue
            }
            if (previousPriceValue != null && cursor.hasColumn("highest")) {
                val highest =
                        cursor.getFloat(cursor.getColumnIndex("highest"))
                // An equal value leaves highest untouched, since only a strictly greater previous
                // price replaces it; the same holds for lowest with a strictly smaller one.
                if (previousPriceValue > highest)
                    realTimeGraphDataResponse.highest = previousPriceValue
            }
        }

        if (cursor.hasColumn("intervaldescription"))
            realTimeGraphDataResponse.intervalDescription =
                    cursor.getString(cursor.getColumnIndex("intervaldescription"))
        return realTimeGraphDataResponse
    }

    /**
     * A null cursor or one with no rows yields an empty list, never null. moveToFirst stands on
     * row 0, so the do-while reads it before moveToNext advances, and the loop stops when
     * moveToNext returns false after the last row. The cursor is not closed here.
     */
    override fun transform(cursor: Cursor?): List<RealTimeGraphDataResponse> {
        val graphDatalist = ArrayList<RealTimeGraphDataResponse>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    graphDatalist.add(getRealTimeGraphData(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return graphDatalist
    }
}
