/*
 * Maps every row of a stocks screener cursor to a StocksScreenerBm of label, opinion and risk,
 * converting opinion and risk through their types' from functions. Missing columns and null values
 * are read as empty strings, and a null or empty cursor yields an empty list.
 */
package com.melretix.service.mapper.response.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.analysis.ScreenerOpinionType
import com.melretix.service.model.business.response.analysis.ScreenerRiskType
import com.melretix.service.model.business.response.analysis.StocksScreenerBm
import com.melretix.service.utils.hasColumn

class StocksScreenerResponseMapper : Transform<Cursor?, List<StocksScreenerBm>> {
    private fun readColumn(cursor: Cursor, columnName: String): String {
        return if (cursor.hasColumn(columnName)) {
            cursor.getString(cursor.getColumnIndex(columnName)) ?: ""
        } else {
            ""
        }
    }

    private fun readIndicesAnalysisBm(cursor: Cursor): StocksScreenerBm {
        val opinion = ScreenerOpinionType.from(readColumn(cursor, "opinion"))
        val risk = ScreenerRiskType.from(readColumn(cursor, "risk"))

        return StocksScreenerBm(readColumn(cursor, "label"), opinion, risk)
    }

    override fun transform(cursor: Cursor?): List<StocksScreenerBm> {
        val analysisBmList = mutableListOf<StocksScreenerBm>()
        cursor?.let {
            if (it.moveToFirst()) {
                // moveToFirst has placed the cursor on row 0, so the do-while reads each row once
                // before moveToNext advances, and it stops after the last row.
                do {
                    analysisBmList.add(readIndicesAnalysisBm(cursor))
                } while (cursor.moveToNext())
            }
        }
        return analysisBmList
    }

}
