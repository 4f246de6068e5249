/*
 * Holds a balance, the date it applies to, and an operationToCome amount.
 */
package fr.lorveto.shared.entity.offline

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class OfflineWearBalance(
    val balanceDate: LocalDate,
    val balance: BigDecimal,
    val operationToCome: BigDecimal,
)
