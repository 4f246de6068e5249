/*
 * Turns query rows describing PRIIPs KID documents into PriipsKid objects, one per row. transform
 * walks the cursor and getPriip copies each present column of the current row into a new model.
 * All five columns are read as strings.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.PriipsKid
import com.melretix.service.utils.hasColumn

class PriipsKidResponseMapper : Transform<Cursor?, List<PriipsKid>> {

    /**
     * Reads the current row only. Absent columns leave the corresponding field as PriipsKid was
     * constructed, so rows with partial columns still produce an object.
     */
    private fun getPriip(cursor: Cursor): PriipsKid {
        val kid = PriipsKid()
        if (cursor.hasColumn("instrumentid")) {
            kid.instrumentid =
                cursor.getString(cursor.getColumnIndex("instrumentid"))
        }

        if (cursor.hasColumn("isin")) {
            kid.isin = cursor.getString(cursor.getColumnIndex("isin"))
        }

        if (cursor.hasColumn("idnotation")) {
            kid.idnotation =
                cursor.getString(cursor.getColumnIndex("idnotation"))
        }

        if (cursor.hasColumn("name")) {
            kid.name = cursor.getString(cursor.getColumnIndex("name"))
        }
        if (cursor.hasColumn("url")) {
            kid.url = cursor.getString(cursor.getColumnIndex("url"))
        }
        return kid
    }

    /**
     * A null or empty cursor gives an empty list. Otherwise each row from the first maps to one
     * PriipsKid, in order, and the cursor is left open for the caller.
     */
    override fun transform(cursor: Cursor?): List<PriipsKid> {
        val list: MutableList<PriipsKid> = mutableListOf()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(getPriip(cursor))
            } while (cursor.moveToNext())
        }
        return list
    }
}
