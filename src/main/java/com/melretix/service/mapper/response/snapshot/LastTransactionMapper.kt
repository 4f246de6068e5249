/*
 * Turns query rows of last-trade data into LastTransactionBm values, one per row. Each row's four
 * columns are read into locals and passed to the model's constructor, so the model is built in one
 * step, not filled in afterwards.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.LastTransactionBm
import com.melretix.service.utils.hasColumn

class LastTransactionMapper : Transform<Cursor?, List<LastTransactionBm>> {

    /**
     * A column that is missing from the cursor becomes null, not a default. The constructor takes
     * idNotation, volume, lastPrice, time in that order, which differs from the order the columns
     * are read.
     */
    private fun getLastTransaction(cursor: Cursor): LastTransactionBm {
        val idNotation = if (cursor.hasColumn("idnotation")) {
            cursor.getString(cursor.getColumnIndex("idnotation"))
        } else {
            null
        }
        val lastPrice = if (cursor.hasColumn("lastPrice")) {
            cursor.getString(cursor.getColumnIndex("lastPrice"))
        } else {
            null
        }
        val volume = if (cursor.hasColumn("volume")) {
            cursor.getString(cursor.getColumnIndex("volume"))
        } else {
            null
        }
        val time = if (cursor.hasColumn("time")) {
            cursor.getString(cursor.getColumnIndex("time"))
        } else {
            null
        }
        return LastTransactionBm(idNotation, volume, lastPrice, time)
    }

    /**
     * A null or empty cursor yields an empty list. Otherwise each row from the first onward yields
     * one LastTransactionBm, and the cursor is left open for the caller.
     */
    override fun transform(cursor: Cursor?): List<LastTransactionBm> {
        val list = mutableListOf<LastTransactionBm>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getLastTransaction(cursor))
            } while (cursor.moveToNext())
        }
        return list
    }
}
