/*
 * Immutable record of an iban string, an id, an integer codeType and an order.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

data class MovementConfiguration(
    val iban: String,
    val id: String,
    val codeType: Int,
    val order: Int
)
