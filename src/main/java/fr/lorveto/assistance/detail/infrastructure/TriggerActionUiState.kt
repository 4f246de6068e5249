/*
 * Tells the UI whether a contact option action is pending after a phone click.
 */
package fr.lorveto.assistance.detail.infrastructure

sealed interface TriggerActionUiState {
    object NoActionUiState : TriggerActionUiState
    data class TriggerActionOnPhoneClickedUiState(val actionToTrigger: ContactOption) : TriggerActionUiState
}
