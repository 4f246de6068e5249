/*
 * Reads the finansol and novethic columns of every cursor row as strings into one SnapshotLabelsBM
 * per row. It returns an empty list for a null or empty cursor.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotLabelsBM
import com.melretix.service.utils.hasColumn

internal class SnapshotLabelResponseMapper :
        Transform<Cursor?, List<SnapshotLabelsBM>> {
    private fun getLabelsInfo(cursor: Cursor): SnapshotLabelsBM {
        val fundLabels = SnapshotLabelsBM()
        // Each column is optional on its own, so an entry may carry one value and keep the other
        // at its default.
        if (cursor.hasColumn("finansol"))
            fundLabels.finansol = cursor.getString(cursor.getColumnIndex("finansol"))

        if (cursor.hasColumn("novethic"))
            fundLabels.novethic = cursor.getString(cursor.getColumnIndex("novethic"))

        return fundLabels
    }

    override fun transform(cursor: Cursor?): List<SnapshotLabelsBM> {
        val labelList = ArrayList<SnapshotLabelsBM>()
        cursor?.let { nonNullCursor ->
            if (nonNullCursor.moveToFirst()) {
                do {
                    labelList.add(getLabelsInfo(nonNullCursor))
                } while (nonNullCursor.moveToNext())
            }
        }
        return labelList
    }
}
