/*
 * Holds normal and promo prices as BigDecimal, whose equals also compares scale, so 10.0 differs
 * from 10.00.
 */
package fr.lorveto.core.entity.card.upgrade

import java.math.BigDecimal

data class CardUpgradeInfoPrice(
    val normalPrice: BigDecimal,
    val isErreurPromoCode: Boolean,
    val promoPrice: BigDecimal,
    val isAnnual: Boolean
)
