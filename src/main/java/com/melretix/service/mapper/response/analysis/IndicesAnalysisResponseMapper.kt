/*
 * Maps every row of an indices analysis cursor to an IndicesAnalysisBm holding a label plus short-
 * and medium-term opinion and evolution values. readColumn supplies the strings to
 * readIndicesAnalysisBm, which converts them through each type's from function. transform walks
 * the rows in order and returns an empty list for a null or empty cursor.
 */
package com.melretix.service.mapper.response.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.IAEvolutionType
import com.melretix.service.model.business.response.analysis.IndicesAnalysisBm
import com.melretix.service.utils.hasColumn

class IndicesAnalysisResponseMapper : Transform<Cursor?, List<IndicesAnalysisBm>> {
    private fun readColumn(cursor: Cursor, columnName: String): String {
        // Returns an empty string both when the column is absent from the cursor and when
        // getString yields null, so the from functions and the label never receive null.
        return if (cursor.hasColumn(columnName)) {
            cursor.getString(cursor.getColumnIndex(columnName)) ?: ""
        } else {
            ""
        }
    }

    private fun readIndicesAnalysisBm(cursor: Cursor): IndicesAnalysisBm {
        val opinionST = AnalysisOpinionSTType.from(readColumn(cursor, "opinionST"))
        val evolutionST = IAEvolutionType.from(readColumn(cursor, "evolutionST"))

        val opinionMT = AnalysisOpinionMTType.from(readColumn(cursor, "opinionMT"))
        val evolutionMT = IAEvolutionType.from(readColumn(cursor, "evolutionMT"))

        return IndicesAnalysisBm(readColumn(cursor, "label"), opinionST, evolutionST, opinionMT, evolutionMT)
    }

    override fun transform(cursor: Cursor?): List<IndicesAnalysisBm> {
        val analysisBmList = mutableListOf<IndicesAnalysisBm>()
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    analysisBmList.add(readIndicesAnalysisBm(cursor))
                } while (cursor.moveToNext())
            }
        }
        return analysisBmList
    }

}
