/*
 * Holds the values that one polling run sends with every status request, filled from the update
 * session.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.domain

import org.threeten.bp.LocalDate

data class PollStatusConfiguration(
    val cardId: String,
    val withdrawalValue: Int,
    val paymentValue: Int,
    val date: LocalDate,
    val scaId: String?
)
