/*
 * Closed set of singleton screen states; the ViewModel starts at Loading and replaces it after
 * each check.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.presentation

sealed interface WaitingUiState {
    object Loading: WaitingUiState
    object Failed: WaitingUiState
    object Expired: WaitingUiState
    object Pending: WaitingUiState
    object Approved: WaitingUiState
    object Rejected: WaitingUiState
}
