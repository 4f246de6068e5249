/*
 * Wraps a basic proposition and adds a stock number and an outstanding amount, both as BigDecimal
 * values.
 */
package fr.lorveto.core.entity.conseilbpf

import java.math.BigDecimal

data class SellRecommendationProposition(
        val minimalRecommendationProposition: BasicRecommendationProposition,
        val stockNumber: BigDecimal,
        val outstandingAmount: BigDecimal
)
