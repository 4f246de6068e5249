/*
 * Builds one TechnicalAnalysisBM from the first row of a cursor, or returns null when the cursor
 * is null or empty. getTechnicalAnalysis copies a timestamp, mid- and short-term expectation and
 * indicator values, three resistance and three support levels, and a source name. Each value is
 * copied only if hasColumn reports its column, and absent columns keep the new object's defaults.
 * Rows after the first are ignored and the cursor is left open.
 */
package com.melretix.service.mapper.response.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.TechnicalAnalysisBM
import com.melretix.service.utils.hasColumn

open class TechnicalAnalysisResponseMapper : Transform<Cursor?, TechnicalAnalysisBM?> {
    private fun getTechnicalAnalysis(cursor: Cursor): TechnicalAnalysisBM {
        val technicalAnalysisBM = TechnicalAnalysisBM()
        if (cursor.hasColumn("datetime")) {
            // datetime is copied as the raw long from the cursor, with no unit conversion here.
            technicalAnalysisBM.datetime = cursor.getLong(cursor.getColumnIndex("datetime"))
        }
        if (cursor.hasColumn("midtermexpectation")) {
            // The expectation columns are read as Int, while the matching indicator columns are
            // read as String.
            technicalAnalysisBM.midtermexpectation = cursor.getInt(cursor.getColumnIndex("midtermexpectation"))
        }
        if (cursor.hasColumn("midtermindicator")) {
            technicalAnalysisBM.midtermindicator = cursor.getString(cursor.getColumnIndex("midtermindicator"))
        }
        if (cursor.hasColumn("shorttermexpectation")) {
            technicalAnalysisBM.shorttermexpectation = cursor.getInt(cursor.getColumnIndex("shorttermexpectation"))
        }
        if (cursor.hasColumn("shorttermindicator")) {
            technicalAnalysisBM.shorttermindicator = cursor.getString(cursor.getColumnIndex("shorttermindicator"))
        }
        if (cursor.hasColumn("resistance1")) {
            // Resistance and support levels stay Double, with no BigDecimal conversion, unlike the
            // volume in the top-volume mapper.
            technicalAnalysisBM.resistance1 = cursor.getDouble(cursor.getColumnIndex("resistance1"))
        }
        if (cursor.hasColumn("resistance2")) {
            technicalAnalysisBM.resistance2 = cursor.getDouble(cursor.getColumnIndex("resistance2"))
        }
        if (cursor.hasColumn("resistance3")) {
            technicalAnalysisBM.resistance3 = cursor.getDouble(cursor.getColumnIndex("resistance3"))
        }
        if (cursor.hasColumn("support1")) {
            technicalAnalysisBM.support1 = cursor.getDouble(cursor.getColumnIndex("support1"))
        }
        if (cursor.hasColumn("support2")) {
            technicalAnalysisBM.support2 = cursor.getDouble(cursor.getColumnIndex("support2"))
        }
        if (cursor.hasColumn("support3")) {
            technicalAnalysisBM.support3 = cursor.getDouble(cursor.getColumnIndex("support3"))
        }
        if (cursor.hasColumn("sourcename")) {
            technicalAnalysisBM.sourcename = cursor.getString(cursor.getColumnIndex("sourcename"))
        }

        return technicalAnalysisBM
    }

    override fun transform(cursor: Cursor?): TechnicalAnalysisBM? {
        // null tells callers there is no data, whereas the list mappers return an empty list.
        var result: TechnicalAnalysisBM? = null
        if (cursor != null && cursor.moveToFirst()) {
            result = getTechnicalAnalysis(cursor)
        }
        return result
    }
}
