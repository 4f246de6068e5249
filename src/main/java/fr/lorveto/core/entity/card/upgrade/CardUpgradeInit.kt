/*
 * Carries a CardUpgrade with delay and free-spirit flags and a BigDecimal dynamic cryptogram fee.
 */
package fr.lorveto.core.entity.card.upgrade

import java.math.BigDecimal

data class CardUpgradeInit(
    val cardUpgrade: CardUpgrade,
    val isDelayCompatible: Boolean,
    val isFreeSpirit: Boolean,
    val dynamicCryptogramFee: BigDecimal
)
