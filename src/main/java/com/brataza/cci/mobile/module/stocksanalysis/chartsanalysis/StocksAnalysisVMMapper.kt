/*
 * Converts a list of StocksAnalysisBM business models into StocksAnalysisVM view models one to
 * one, keeping list order and copying each field across.
 */
package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM

class StocksAnalysisVMMapper : Transform<List<StocksAnalysisBM>, List<StocksAnalysisVM>> {
    private fun getStocksAnalysisVM(bm: StocksAnalysisBM): StocksAnalysisVM {
        // A null label becomes the empty string, while opinions and evolutions pass through
        // unchanged, so null opinions stay null.
        return StocksAnalysisVM(label = bm.label ?: "",
                opinionST = bm.opinionST,
                evolutionST = bm.evolutionST,
                opinionMT = bm.opinionMT,
                evolutionMT = bm.evolutionMT)
    }

    override fun transform(stockAnalysisBMMList: List<StocksAnalysisBM>): List<StocksAnalysisVM> {
        return stockAnalysisBMMList.map { getStocksAnalysisVM(it) }
    }

}
