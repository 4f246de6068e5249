/*
 * Holds one index's label with short- and medium-term opinions and evolutions; every field has a
 * default, so an empty instance can be built.
 */
package com.melretix.service.model.business.response.analysis

data class IndicesAnalysisBm(
        val label: String = "",
        val opinionST: AnalysisOpinionSTType? = null,
        val evolutionST: IAEvolutionType? = null,
        val opinionMT: AnalysisOpinionMTType? = null,
        val evolutionMT: IAEvolutionType? = null
)
