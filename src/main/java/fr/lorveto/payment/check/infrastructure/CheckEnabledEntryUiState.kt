/*
 * Check screen state: Idle before loading, then the list of built entry display models.
 */
package fr.lorveto.payment.check.infrastructure

sealed interface CheckEnabledEntryUiState {

    object Idle : CheckEnabledEntryUiState

    data class CheckEnabledEntryUIState(
        val entries: List<CheckItemDisplayModel>
    ) : CheckEnabledEntryUiState
}
