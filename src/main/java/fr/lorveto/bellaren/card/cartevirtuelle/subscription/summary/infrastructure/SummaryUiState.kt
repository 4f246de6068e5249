/*
 * States the summary screen can be in; only Content carries data, the display model to show.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

sealed interface SummaryUiState {
    object Idle : SummaryUiState
    object Loading : SummaryUiState
    object Empty : SummaryUiState
    object Error : SummaryUiState
    data class Content(
        val displayModel: VirtualCardSummaryDisplayModel
    ) : SummaryUiState {
        /**
         * Prints the interface name instead of Content.
         */
        override fun toString(): String = "SummaryUiState(displayModel=$displayModel)"
    }
}
