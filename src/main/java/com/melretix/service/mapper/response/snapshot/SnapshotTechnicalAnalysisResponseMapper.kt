/*
 * Returns the trendmacd text of the first cursor row, or null when the cursor is null, has no
 * rows, lacks that column or stores null there.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.utils.hasColumn

internal class SnapshotTechnicalAnalysisResponseMapper :
        Transform<Cursor?, String?> {
    override fun transform(cursor: Cursor?): String? {
        var trendMacd: String? = null
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.hasColumn("trendmacd"))
                trendMacd = cursor.getString(cursor.getColumnIndex("trendmacd"))
        }
        return trendMacd
    }
}
