/*
 * One advance movement with threetenbp LocalDate dates; amount, capitalAmount and interestsAmount
 * are stored independently, with no check that they add up.
 */
package fr.lorveto.core.entity.lifeinsurance

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class AdvanceMovement(
    val label: String,
    val date: LocalDate,
    val effectiveDate: LocalDate,
    val amount: BigDecimal,
    val capitalAmount: BigDecimal,
    val interestsAmount: BigDecimal
)
