/*
 * Aggregation section state: Loading until a display model is Ready.
 */
package fr.lorveto.parameters.presentation

sealed interface AggregationUiState {
    object Loading : AggregationUiState
    data class Ready(val displayModel: AggregationDisplayModel) : AggregationUiState
}
