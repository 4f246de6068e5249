/*
 * Groups a balance, its optional date, recent operations and an optional future balance.
 */
package fr.lorveto.shared.entity.offline

import java.math.BigDecimal

data class OfflineAccountInfosBalances(
    val balance: BigDecimal,
    val balanceDate: org.threeten.bp.LocalDate?,
    val lastOperations: List<OfflineOperation>,
    val futureBalance: OfflineAccountInfosFutureBalance?
) {
    /**
     * Holds the pending amount and the resulting future balance, which are present or absent
     * together.
     */
    data class OfflineAccountInfosFutureBalance(
        val operationToCome: BigDecimal,
        val futureBalance: BigDecimal,
    )
}
