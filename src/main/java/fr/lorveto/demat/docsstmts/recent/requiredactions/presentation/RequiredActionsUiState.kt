/*
 * State of the list: Loading at first, then Unavailable when the fetch failed, Empty when it
 * returned no actions, or Ready with the items to show.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.presentation

sealed interface RequiredActionsUiState {

    object Unavailable : RequiredActionsUiState

    object Empty : RequiredActionsUiState

    object Loading : RequiredActionsUiState

    data class Ready(val requiredActions: List<RequiredActionItemState>) : RequiredActionsUiState {
        override fun toString(): String = "ReadyRequiredActionsUiState(requiredActions=$requiredActions)"
    }
}
