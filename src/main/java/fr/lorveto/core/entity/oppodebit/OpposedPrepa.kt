/*
 * Holds a reason, start and end dates and four fee fields as strings; only productId may be null.
 */
package fr.lorveto.core.entity.oppodebit

data class OpposedPrepa(
    val reason: String,
    val dateStart: String,
    val dateEnd: String,
    val fraisLvalkco: String,
    val fraisCisodev: String,
    val fraisLkco: String,
    val fraisIkacacfact: String,
    val productId: String?,
    val ticketId: String
)
