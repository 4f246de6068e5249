package fr.lorveto.lifeinsurance.infrastructure.history

/**
 * State interface DetailsHistoryOperationUiState definition ; For state UI details history operation
 */
sealed interface DetailsHistoryOperationUiState {
    /**
     * State class LoadedDetailsUiState definition ; Represent operation detailed
     * @property historyOperationDisplayModels : operations detailed display model
     */
    data class LoadedDetailsUiState(val historyOperationDisplayModels: List<HistoryOperationDisplayModel>) :
        DetailsHistoryOperationUiState

    /**
     * State class NoDetailsUiState definition ; Represent no operation detailed found
     *
     */
    object NoDetailsUiState : DetailsHistoryOperationUiState

    /**
     * State class InitialDetailsUiState definition ; Represent initial state in detailed. It's the state by default
     *
     */
    object InitialDetailsUiState : DetailsHistoryOperationUiState
}
