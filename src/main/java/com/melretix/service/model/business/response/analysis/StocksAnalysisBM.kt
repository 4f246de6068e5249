/*
 * Holds one stock's analysis: label, short- and medium-term opinions and evolutions. Evolutions
 * are non-null and default to INVALID, while opinions stay nullable.
 */
package com.melretix.service.model.business.response.analysis

import java.io.Serializable

/**
 * Serializable allows instances to pass through Java serialization.
 */
data class StocksAnalysisBM(
        val label: String? = null,
        val opinionST: AnalysisOpinionSTType? = null,
        val evolutionST: SAEvolutionTypes = SAEvolutionTypes.INVALID,
        val opinionMT: AnalysisOpinionMTType? = null,
        val evolutionMT: SAEvolutionTypes = SAEvolutionTypes.INVALID
) : Serializable
