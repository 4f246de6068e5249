package fr.lorveto.core.checkscan

import org.threeten.bp.g

/**
 * The three optional fields default to null when not supplied.
 */
data class DepositEntityDetail(
    val deposit: DepositEntity,
    val checks: List<DepositCheck>,
    val savedDate: g? = null,
    val postalAddress: String,
    val receptionDate: g? = null,
    val cancellationEntity: DepositCancellationEntity? = null
)
