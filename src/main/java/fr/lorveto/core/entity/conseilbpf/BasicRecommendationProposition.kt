package fr.lorveto.core.entity.conseilbpf

import java.math.BigDecimal

/**
 * Immutable recommendation proposition.
 */
data class BasicRecommendationProposition(
        val label: String,
        val isin: String,
        val price: BigDecimal?,
        val amount: BigDecimal,
        val allowDecimal: Boolean,
        val wasAddedByBnpService: Boolean = true,
        val dateCours: org.threeten.bp.LocalDate?)
