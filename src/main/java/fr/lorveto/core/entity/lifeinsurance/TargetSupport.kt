/*
 * Holds a support label together with its percentage share, stored as a Double.
 */
package fr.lorveto.core.entity.lifeinsurance

data class TargetSupport(
    val label: String,
    val percentage: Double
)
