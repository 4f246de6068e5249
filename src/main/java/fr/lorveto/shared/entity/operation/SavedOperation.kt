/*
 * Plain value that holds one saved operation's id, amount, label, numeric type and date.
 */
package fr.lorveto.shared.entity.operation

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class SavedOperation(
    val id: String,
    val amount: BigDecimal,
    val label: String,
    val type: Int,
    val date: LocalDate,
)
