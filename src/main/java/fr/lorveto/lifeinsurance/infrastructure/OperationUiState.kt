package fr.lorveto.lifeinsurance.infrastructure

/**
 * Initial holds before any operations are loaded.
 */
interface OperationUiState {
    object Initial : OperationUiState
    /**
     * An empty list is a valid Loaded state.
     */
    data class Loaded(val operationDisplayModels: List<OperationDisplayModel>) : OperationUiState {
        override fun toString() = "OperationUiState(operationDisplayModels=$operationDisplayModels)"
    }
}
