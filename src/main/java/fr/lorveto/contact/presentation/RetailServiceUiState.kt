/*
 * Screen states for the contact view; only RetailServiceUiSate carries data, the two objects are
 * markers.
 */
package fr.lorveto.contact.presentation

sealed interface RetailServiceUiState {

    object NoServiceState : RetailServiceUiState

    object LoadingState : RetailServiceUiState

    data class RetailServiceUiSate(val displayModel: RetailServiceDisplayModel) : RetailServiceUiState
}
