/*
 * Holds minimum and maximum balance bounds, both defaulting to BigDecimal.ZERO.
 */
package fr.lorveto.shared.entity.offline

import java.math.BigDecimal

data class OfflineBalanceThresholds(
    val minValue: BigDecimal = BigDecimal.ZERO,
    val maxValue: BigDecimal = BigDecimal.ZERO
)
