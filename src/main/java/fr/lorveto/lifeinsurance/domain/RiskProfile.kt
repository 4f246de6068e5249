package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal

/**
 * Represents the risk profile entity
 *
 */
data class RiskProfile(
    val statusCode: ProfileStatus, val updateDate: org.threeten.bp.LocalDate?, val labelRisk: String?,
    val scoreRisk: BigDecimal?
)
