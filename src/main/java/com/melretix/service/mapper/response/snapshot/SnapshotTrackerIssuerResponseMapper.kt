/*
 * Maps each cursor row to a SnapshotColumnListBM holding an issuer's name, URL and email, and
 * returns them in row order. transform iterates from the first row, and getTrackerIssuerInfo
 * copies nameissuer into labelvalue, urlissuer into url and email into email, each only when
 * hasColumn reports that column.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM
import com.melretix.service.utils.hasColumn

class SnapshotTrackerIssuerResponseMapper :
    Transform<Cursor?, List<SnapshotColumnListBM>> {
    private fun getTrackerIssuerInfo(cursor: Cursor): SnapshotColumnListBM {
        val volume = SnapshotColumnListBM()
        if (cursor.hasColumn("nameissuer")) {
            volume.labelvalue = cursor.getString(cursor.getColumnIndex("nameissuer"))
        }
        if (cursor.hasColumn("urlissuer")) {
            volume.url = cursor.getString(cursor.getColumnIndex("urlissuer"))
        }
        if (cursor.hasColumn("email")) {
            volume.email = cursor.getString(cursor.getColumnIndex("email"))
        }
        return volume
    }

    override fun transform(cursor: Cursor?): List<SnapshotColumnListBM> {
        val result: MutableList<SnapshotColumnListBM> = ArrayList()
        // moveToFirst is false for an empty cursor, so both null and empty input give an empty
        // list, and the cursor is left open.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                result.add(getTrackerIssuerInfo(cursor))
            } while (cursor.moveToNext())
        }
        return result
    }
}
