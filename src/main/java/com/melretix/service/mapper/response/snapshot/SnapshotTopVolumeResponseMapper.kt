/*
 * Turns every row of a cursor into a SnapshotTopVolumeBM and returns them in row order. transform
 * walks the cursor with moveToFirst and moveToNext and hands each row to getSnapshotTopVolumeInfo.
 * That method reads only the columns hasColumn reports and leaves the rest at the defaults of a
 * new object.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotTopVolumeBM
import com.melretix.service.utils.hasColumn
import java.math.BigDecimal

class SnapshotTopVolumeResponseMapper : Transform<Cursor?, List<SnapshotTopVolumeBM>> {
    private fun getSnapshotTopVolumeInfo(cursor: Cursor): SnapshotTopVolumeBM {
        val volume = SnapshotTopVolumeBM()
        if (cursor.hasColumn("volume")) {
            val rawVolume = cursor.getDouble(cursor.getColumnIndex("volume"))
            // BigDecimal(Double) keeps the exact binary value, so a stored 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
            volume.volume = BigDecimal(rawVolume)
        }
        if (cursor.hasColumn("name")) {
            volume.securityName = cursor.getString(cursor.getColumnIndex("name"))
        }
        if (cursor.hasColumn("idnotation")) {
            volume.idNotation = cursor.getString(cursor.getColumnIndex("idnotation"))
        }
        return volume
    }

    override fun transform(cursor: Cursor?): List<SnapshotTopVolumeBM> {
        val result: MutableList<SnapshotTopVolumeBM> = ArrayList()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                result.add(getSnapshotTopVolumeInfo(cursor))
            } while (cursor.moveToNext())
        }
        return result
    }
}
