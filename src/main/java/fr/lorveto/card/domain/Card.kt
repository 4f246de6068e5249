/*
 * Holds one bank card's account, holder and validity data, and decides from it whether the card
 * can be used.
 */
package fr.lorveto.card.domain

import org.threeten.bp.LocalDate

data class Card(
    val accountId: String,
    val cardId: String,
    val type: String,
    val number: String,
    val owner: String,
    val bearer: String,
    val debitType: String,
    val validityDate: LocalDate,
    val accountName: String?,
    val oppositionDate: LocalDate?,
    val pro: Boolean,
    val cardType: CardType,
    val accountNumber: String?,
    val isAnAdult: Boolean,
    val indicOpposition: Int,
    val numContratCarte: String,
    val isJointAccount: Boolean = false
) {
    /**
     * A pro card only counts if it is HELLO_BUSINESS, so an unopposed pro VISA_CLASSIC card is
     * unusable.
     */
    fun isUsable() = !isOpposed() && (!pro || cardType == CardType.HELLO_BUSINESS)

    fun isOpposed() = oppositionDate != null
}
