/*
 * Works like the ask mapper but for the bid side: each cursor row becomes a SnapshotOrderbookBM
 * filled from the bid order count, bid volume and bid price, all read as strings. A null or empty
 * cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM
import com.melretix.service.utils.hasColumn

internal class SnapshotBidOrderBookResponseMapper : Transform<Cursor?, List<SnapshotOrderbookBM>> {
    private fun getBidOrderBookInfo(cursor: Cursor): SnapshotOrderbookBM {
        val bidOrderBookInfo = SnapshotOrderbookBM()
        if(cursor.hasColumn("numberordersbid"))
            bidOrderBookInfo.numberorder = cursor.getString(cursor.getColumnIndex("numberordersbid"))

        if(cursor.hasColumn("volumebid"))
            bidOrderBookInfo.volume = cursor.getString(cursor.getColumnIndex("volumebid"))

        // Both sides produce the same type with the same fields, so this flag set to false is what
        // marks an entry as bid. It is written only when the bid column exists.
        if(cursor.hasColumn("bid")) {
            bidOrderBookInfo.value = cursor.getString(cursor.getColumnIndex("bid"))
            bidOrderBookInfo.isAskOrderbook = false
        }

        return bidOrderBookInfo
    }


    override fun transform(cursor: Cursor?): List<SnapshotOrderbookBM> {
        val bidOrderBookList = ArrayList<SnapshotOrderbookBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    bidOrderBookList.add(getBidOrderBookInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return bidOrderBookList
    }
}
