/*
 * Builds one ask-side order book entry per cursor row from the order count, volume and ask price
 * columns, all read as strings. transform walks the rows from the first, and a null or empty
 * cursor yields an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM
import com.melretix.service.utils.hasColumn

internal class SnapshotAskOrderBookResponseMapper :
    Transform<Cursor?, List<SnapshotOrderbookBM>> {

    private fun getAskOrderBookInfo(cursor: Cursor): SnapshotOrderbookBM {
        val snapshotOrderbookBM = SnapshotOrderbookBM()
        if(cursor.hasColumn("numberordersask"))
            snapshotOrderbookBM.numberorder = cursor.getString(cursor.getColumnIndex("numberordersask"))

        if(cursor.hasColumn("volumeask"))
            snapshotOrderbookBM.volume = cursor.getString(cursor.getColumnIndex("volumeask"))

        // isAskOrderbook is set only when the ask column is present. Without it, the flag keeps
        // whatever default SnapshotOrderbookBM gives it, even if count and volume were read.
        if(cursor.hasColumn("ask")) {
            snapshotOrderbookBM.value = cursor.getString(cursor.getColumnIndex("ask"))
            snapshotOrderbookBM.isAskOrderbook = true
        }

        return snapshotOrderbookBM
    }

    override fun transform(cursor: Cursor?): List<SnapshotOrderbookBM> {
        val askOrderBookList = ArrayList<SnapshotOrderbookBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    askOrderBookList.add(getAskOrderBookInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return askOrderBookList
    }
}
