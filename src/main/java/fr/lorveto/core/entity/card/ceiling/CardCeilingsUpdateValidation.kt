package fr.lorveto.core.entity.card.ceiling

import org.threeten.bp.f

/**
 * Both the update date and its label are non-null.
 */
data class CardCeilingsUpdateValidation(
    val ceilingUpdateDate: f,
    val ceilingUpdateLabel: String
)
