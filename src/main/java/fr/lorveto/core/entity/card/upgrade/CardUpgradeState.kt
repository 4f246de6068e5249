/*
 * Two states for card upgrades: disabled, or enabled with BigDecimal fees.
 */
package fr.lorveto.core.entity.card.upgrade

import java.math.BigDecimal

sealed class CardUpgradeState {
    object UpgradeDisabled : CardUpgradeState()
    data class Enabled(val fees: BigDecimal) : CardUpgradeState()
}
