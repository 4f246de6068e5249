/*
 * Reads the issuer name, URL and email from the first cursor row only, and returns an empty list
 * when the cursor is null or has no rows.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn

class SnapshotTransmitterResponseMapper :
    Transform<Cursor?, List<String?>> {
    /**
     * The list always has three entries in fixed order: index 0 is nameissuer, 1 is urlissuer and
     * 2 is email, with null where a column is absent, so callers read by position.
     */
    private fun getTransmitterInfo(cursor: Cursor): List<String?> {
        val volume: MutableList<String?> = ArrayList()
        volume.add(if (cursor.hasColumn("nameissuer")) cursor.getString(cursor.getColumnIndex("nameissuer")) else null)
        volume.add(if (cursor.hasColumn("urlissuer")) cursor.getString(cursor.getColumnIndex("urlissuer")) else null)
        volume.add(if (cursor.hasColumn("email")) cursor.getString(cursor.getColumnIndex("email")) else null)
        return volume
    }

    override fun transform(cursor: Cursor?): List<String?> {
        var result: List<String?> = ArrayList()
        if (cursor != null && cursor.moveToFirst()) {
            result = getTransmitterInfo(cursor)
        }
        return result
    }
}
