/*
 * Full view of one deposit: its summary, its checks and postal address. The saved date, reception
 * date and cancellation default to null when absent.
 */
package fr.lorveto.core.checkscan

import org.threeten.bp.LocalDateTime

data class DepositEntityDetail(
    val deposit: DepositEntity,
    val checks: List<DepositCheck>,
    val savedDate: LocalDateTime? = null,
    val postalAddress: String,
    val receptionDate: LocalDateTime? = null,
    val cancellationEntity: DepositCancellationEntity? = null
)
