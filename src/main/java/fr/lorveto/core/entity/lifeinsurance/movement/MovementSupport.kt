/*
 * Describes one support entry of a movement. Every field is nullable, so any value may be absent.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

import java.math.BigDecimal

data class MovementSupport(
    val label: String?,
    val value: BigDecimal?,
    val nbUC: BigDecimal?,
    val percentage: BigDecimal?,
    val amount: BigDecimal?
)
