/*
 * Maps each cursor row of performance indicators to a name and value pair read as strings, kept in
 * row order. A null or empty cursor gives an empty list.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotPerformanceIndicatorBM
import com.melretix.service.utils.hasColumn

internal class SnapshotPerformanceIndicatorResponseMapper :
    Transform<Cursor?, List<SnapshotPerformanceIndicatorBM>> {

    private fun getPerformanceIndicatorInfo(cursor: Cursor): SnapshotPerformanceIndicatorBM {
        val performanceIndicatorInfo = SnapshotPerformanceIndicatorBM()
        // Unlike the company offer mapper, here the labelname column feeds labelName and the
        // labelvalue column feeds labelValue directly.
        if(cursor.hasColumn("labelname"))
            performanceIndicatorInfo.labelName = cursor.getString(cursor.getColumnIndex("labelname"))

        if(cursor.hasColumn("labelvalue"))
            performanceIndicatorInfo.labelValue = cursor.getString(cursor.getColumnIndex("labelvalue"))

        return performanceIndicatorInfo
    }

    /**
     * The do-while is needed because moveToFirst already stands on row 0; a plain while on
     * moveToNext would skip the first row.
     */
    override fun transform(cursor: Cursor?): List<SnapshotPerformanceIndicatorBM> {
        val indicatorGlaises = ArrayList<SnapshotPerformanceIndicatorBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    indicatorGlaises.add(getPerformanceIndicatorInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return indicatorGlaises
    }
}
