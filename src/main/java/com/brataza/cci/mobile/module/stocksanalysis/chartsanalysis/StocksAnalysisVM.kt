/*
 * Holds one row of chart analysis for display: a label plus short-term and medium-term opinions
 * and evolutions, built from business models by StocksAnalysisVMMapper.
 */
package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.SAEvolutionTypes

/**
 * Defaults give an empty label, null opinions and INVALID evolutions.
 */
data class StocksAnalysisVM(val label: String = "",
                            val opinionST: AnalysisOpinionSTType? = null,
                            val evolutionST: SAEvolutionTypes = SAEvolutionTypes.INVALID,
                            val opinionMT: AnalysisOpinionMTType? = null,
                            val evolutionMT: SAEvolutionTypes = SAEvolutionTypes.INVALID
)
