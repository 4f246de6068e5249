/*
 * Converts every cursor row into a TopPositionBM holding an instrument name and its investment
 * percentage, in row order, and returns an empty list for a null or empty cursor.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.snapshot.TopPositionBM
import com.melretix.service.utils.hasColumn

class TopPositionResponseMapper : Transform<Cursor?, List<TopPositionBM>> {
    private fun transformData(cursor: Cursor): TopPositionBM {
        val topPositionBM = TopPositionBM()

        // These column names are camel-cased, unlike the lowercase names the other snapshot
        // mappers look up.
        if (cursor.hasColumn("nameInstrument")) {
            topPositionBM.nameInstrument = (cursor.getString(cursor.getColumnIndex("nameInstrument")))
        }

        if (cursor.hasColumn("investmentPCT")) {
            // investmentPCT is kept as the cursor's string, and nothing here parses it into a
            // number.
            topPositionBM.investmentPCT = (cursor.getString(cursor.getColumnIndex("investmentPCT")))
        }

        return topPositionBM
    }

    override fun transform(cursor: Cursor?): List<TopPositionBM> {
        val result = mutableListOf<TopPositionBM>()

        if (cursor != null && cursor.moveToFirst()) {
            do {
                result.add(transformData(cursor))
            } while (cursor.moveToNext())
        }

        return result
    }
}
