package fr.lorveto.transfer.confirmation.unit.international.interactor

/**
 * Represents an additional data rule sent with the confirmation request.
 */
data class Rules(
    val constraint: String,
    val mapping: String,
    val value: String,
)
