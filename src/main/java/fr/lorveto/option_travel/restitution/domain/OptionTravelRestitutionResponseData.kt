/*
 * Immutable domain result of a restitution lookup. closingDate is the only nullable field, while
 * price is kept as BigDecimal and activationDate is a required LocalDate.
 */
package fr.lorveto.option_travel.restitution.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class OptionTravelRestitutionResponseData(
    val ikacmon: String,
    val hiddenPan: String,
    val productLabel: String,
    val accountNumber: String,
    val accountLabel: String,
    val label: String,
    val owned: Boolean,
    val price: BigDecimal,
    val period: String,
    val closingDate: LocalDate?,
    val activationDate: LocalDate
)
