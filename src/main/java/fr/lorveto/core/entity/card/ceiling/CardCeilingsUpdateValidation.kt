/*
 * Confirms a ceiling update with its date and a display label.
 */
package fr.lorveto.core.entity.card.ceiling

import org.threeten.bp.LocalDate

data class CardCeilingsUpdateValidation(
    val ceilingUpdateDate: LocalDate,
    val ceilingUpdateLabel: String
)
