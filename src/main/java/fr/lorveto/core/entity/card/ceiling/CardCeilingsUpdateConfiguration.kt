/*
 * Requests new withdrawal and payment ceilings for a card, channel and date; scaId and credential
 * may be null.
 */
package fr.lorveto.core.entity.card.ceiling

import org.threeten.bp.LocalDate

data class CardCeilingsUpdateConfiguration(
    val card: String,
    val canal: CardCeilingsConfiguration.Canal,
    val withdrawalCeiling: Int,
    val paymentCeiling: Int,
    val date: LocalDate,
    val scaId: String?,
    val credential: String?
)
