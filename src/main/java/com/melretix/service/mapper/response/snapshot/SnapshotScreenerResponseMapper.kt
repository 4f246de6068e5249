/*
 * Builds at most one screener result, reading risk as an int, interest as a string and the
 * analysis date as a long. Unlike the list mappers here, it returns null when nothing can be read.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM
import com.melretix.service.utils.hasColumn

internal class SnapshotScreenerResponseMapper : Transform<Cursor?, SnapshotScreenerBM?> {
    override fun transform(cursor: Cursor?): SnapshotScreenerBM? {
        // The result stays null for a null or empty cursor. A cursor with rows but none of the
        // three columns still yields a non-null object with default fields.
        var screenerInfoBM: SnapshotScreenerBM? = null
        cursor?.let { nonNullCursor ->
            // Only the first row is read
            if (nonNullCursor.moveToFirst()) {
                screenerInfoBM = SnapshotScreenerBM()
                if (nonNullCursor.hasColumn("screenerrisk"))
                    // The safe calls are required because the var is assigned inside the let
                    // lambda, so Kotlin will not smart-cast it to non-null here.
                    screenerInfoBM?.screenerRisk = nonNullCursor.getInt(
                        nonNullCursor.getColumnIndex("screenerrisk")
                    )

                if (nonNullCursor.hasColumn("screenerinterest"))
                    screenerInfoBM?.screenerInterest = nonNullCursor.getString(
                        nonNullCursor.getColumnIndex("screenerinterest")
                    )

                if (nonNullCursor.hasColumn("dateanalysis"))
                    screenerInfoBM?.dateAnalysis = nonNullCursor.getLong(
                        nonNullCursor.getColumnIndex("dateanalysis")
                    )
            }
        }
        return screenerInfoBM
    }
}
