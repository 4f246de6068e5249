/*
 * Immutable header data: a display label and an already formatted account number.
 */
package fr.lorveto.rop

data class RopHeaderUiState(
    val accountLabel: String,
    val accountNumber: String
)
