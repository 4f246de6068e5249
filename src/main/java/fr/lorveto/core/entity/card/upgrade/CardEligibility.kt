/*
 * Groups eligibility level, delay compatibility, promo code, possessed cards, user info and type
 * flags, all non-nullable.
 */
package fr.lorveto.core.entity.card.upgrade

data class CardEligibility(
    val eligibilityLevel: Int,
    val isDelayCompatible: Boolean,
    val promoCode: String,
    val possessedCards: List<PossessedCard>,
    val userInfo: UserInfo,
    val isFreeSpirit: Boolean,
    val typeGacsi: String
)
