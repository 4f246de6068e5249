/*
 * Holds a full account snapshot: the balance and its date, the pending amount, the future balance,
 * recent operations and thresholds.
 */
package fr.lorveto.shared.entity.offline

import java.math.BigDecimal

data class OfflineAccountInfos(
    val balance: BigDecimal,
    val balanceDate: org.threeten.bp.LocalDate,
    val operationToCome: BigDecimal,
    val futureBalance: BigDecimal,
    val lastOperations: List<OfflineOperation>,
    val thresholds: OfflineBalanceThresholds
)
