/*
 * Holds one card row ready for display: dates and labels are already formatted strings, and
 * isCardOff combines expiry and opposition so the view need not recompute either.
 */
package fr.lorveto.mescomptes.card.refonte

import fr.lorveto.card.domain.CardType

data class CardItemDisplayModel(
    val accountId: String,
    val accountNumber: String?,
    val accountOwner: String,
    val accountLabel: String?,
    val cardId: String,
    val cardNumber: String,
    val cardOwner: String,
    val cardName: String,
    val cardType: CardType,
    val validityDate: String,
    val cardNumberAndValidity: String,
    val isCardOpposed: Boolean,
    val oppositionDate: String,
    val numberCardContract: String,
    val cardVisual: Int,
    val isCardExpired: Boolean,
    val isCardOff: Boolean,
    val isVirtualCard: Boolean,
    val isJointAccount: Boolean
)
