/*
 * Data-free AnrUiState object; all references share one instance.
 */
package fr.lorveto.anr.presentation

object BlockedUiState: AnrUiState()
