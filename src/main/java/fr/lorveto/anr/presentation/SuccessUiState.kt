/*
 * AnrUiState carrying a transaction ID; instances with equal IDs compare equal.
 */
package fr.lorveto.anr.presentation

data class SuccessUiState(val transactionID: String): AnrUiState()
