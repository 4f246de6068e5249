/*
 * Holds a label plus ST and MT opinion and evolution values, each nullable and defaulting to null,
 * so an instance can be built with no arguments.
 */
package com.brataza.cci.mobile.module.indicesanalysis.model

import com.melretix.service.model.business.response.analysis.AnalysisOpinionMTType
import com.melretix.service.model.business.response.analysis.AnalysisOpinionSTType
import com.melretix.service.model.business.response.analysis.IAEvolutionType

data class IndicesAnalysisVM(
    val label: String = "",
    val opinionST: AnalysisOpinionSTType? = null,
    val evolutionST: IAEvolutionType? = null,
    val opinionMT : AnalysisOpinionMTType? = null,
    val evolutionMT: IAEvolutionType? = null
)
