/*
 * Card details used in disputes. oppositionDate is the only nullable field, and status takes its
 * values from CardStatus.
 */
package fr.lorveto.smartcontestation.common.domain

data class SmartContestationCreditCard (
    val id: String,
    val expirationDate: org.threeten.bp.LocalDate,
    val oppositionDate: org.threeten.bp.LocalDate?,
    val status: CardStatus,
    val maskedPan: String,
    val productType: String,
    val cardType: fr.lorveto.card.domain.CardType
)
