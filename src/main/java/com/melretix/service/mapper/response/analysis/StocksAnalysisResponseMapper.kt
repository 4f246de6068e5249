/*
 * Maps every row of a stocks analysis cursor to a StocksAnalysisBM with a label, two opinion
 * values and two evolution directions. getStocksAnalysisBM reads five optional columns; it passes
 * the opinions to each type's from function and the evolutions to the two local converters.
 * transform repeats this for each row and returns an empty list for a null or empty cursor. Unlike
 * the other analysis mappers, a missing column here stays null instead of becoming an empty
 * string.
 */
package com.melretix.service.mapper.response.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.SAEvolutionTypes
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM
import com.melretix.service.utils.hasColumn

open class StocksAnalysisResponseMapper :Transform<Cursor?, List<StocksAnalysisBM>>{

    private fun getEvolutionMT(evolutionMT: String?): SAEvolutionTypes {
        if (evolutionMT == null) {
            return SAEvolutionTypes.INVALID
        }

        // Medium-term evolution uses a three-value scale: "-1" is DOWN, "0" is NEUTRAL and "1" is
        // UP. Anything else, such as "2" or " 1", is INVALID, because matching is exact string
        // equality.
        return when (evolutionMT) {
            "-1" -> {
                SAEvolutionTypes.DOWN
            }
            "0" -> {
                SAEvolutionTypes.NEUTRAL
            }
            "1" -> {
                SAEvolutionTypes.UP
            }
            else -> {
                SAEvolutionTypes.INVALID
            }
        }
    }

    private fun getEvolutionST(evolutionST: String?): SAEvolutionTypes {
        if (evolutionST == null) {
            return SAEvolutionTypes.INVALID
        }

        // Short-term evolution uses a nine-step scale from "-4" to "4", grouped in pairs into five
        // directions. For example, "-3" gives DOWN, "-1" gives DOWN_RIGHT and "2" gives UP_RIGHT,
        // while values outside the range or non-numeric text give INVALID.
        return when {
            evolutionST == "-4" || evolutionST == "-3" -> SAEvolutionTypes.DOWN
            evolutionST == "-2" || evolutionST == "-1" -> SAEvolutionTypes.DOWN_RIGHT
            evolutionST == "0" -> SAEvolutionTypes.NEUTRAL
            evolutionST == "1" || evolutionST == "2" -> SAEvolutionTypes.UP_RIGHT
            evolutionST == "3" || evolutionST == "4" -> SAEvolutionTypes.UP
            else -> {
                SAEvolutionTypes.INVALID
            }
        }
    }

    private fun getStocksAnalysisBM(cursor: Cursor): StocksAnalysisBM {

        // Each column is checked with hasColumn before it is read. An absent column yields null,
        // which is passed on unchanged, so the label stored in the model may be null.
        val label = if (cursor.hasColumn("label")) {
            cursor.getString(cursor.getColumnIndex("label"))
        } else {
            null
        }

        val opinionST = if (cursor.hasColumn("opinionST")) {
            cursor.getString(cursor.getColumnIndex("opinionST"))
        } else {
            null
        }

        val evolutionST = if (cursor.hasColumn("evolutionST")) {
            cursor.getString(cursor.getColumnIndex("evolutionST"))
        } else {
            null
        }

        val opinionMT = if (cursor.hasColumn("opinionMT")) {
            cursor.getString(cursor.getColumnIndex("opinionMT"))
        } else {
            null
        }

        val evolutionMT = if (cursor.hasColumn("evolutionMT")) {
            cursor.getString(cursor.getColumnIndex("evolutionMT"))
        } else {
            null
        }

        return StocksAnalysisBM(label, AnalysisOpinionSTType.from(opinionST), getEvolutionST(evolutionST),
                AnalysisOpinionMTType.from(opinionMT), getEvolutionMT(evolutionMT))
    }

    override fun transform(cursor: Cursor?): List<StocksAnalysisBM> {
        val analysisBMList = mutableListOf<StocksAnalysisBM>()
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    analysisBMList.add(getStocksAnalysisBM(cursor))
                } while (cursor.moveToNext())
            }
        }

        return analysisBMList
    }
}
