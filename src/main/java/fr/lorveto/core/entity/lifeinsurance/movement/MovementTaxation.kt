/*
 * Holds the applied taxes as text, plus socialContributionDone and socialTaxDone as non-null
 * BigDecimal amounts.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

import java.math.BigDecimal

data class MovementTaxation(
    val taxesApplied: String,
    val socialContributionDone: BigDecimal,
    val socialTaxDone: BigDecimal
)
