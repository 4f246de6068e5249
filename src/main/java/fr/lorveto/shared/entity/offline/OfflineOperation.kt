/*
 * Holds one dated operation with its label, family label and BigDecimal amount.
 */
package fr.lorveto.shared.entity.offline

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class OfflineOperation(
    val date: LocalDate,
    val label: String,
    val familyLabel: String,
    val amount: BigDecimal
)
