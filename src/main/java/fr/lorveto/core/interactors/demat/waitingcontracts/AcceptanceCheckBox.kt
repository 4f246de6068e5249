/*
 * Holds one acceptance checkbox as an id paired with its message.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

data class AcceptanceCheckBox(
    val id: String,
    val message: String
)
