package fr.lorveto.lifeinsurance.infrastructure.history

/**
 * State interface HistoryOperationContractUiState definition ; For state UI operation contract
 */
sealed interface HistoryOperationContractUiState {
    /**
     * State class ContractOperationUiState definition ; Represent operation contract
     * @property historyOperationContractDisplayModel : operation contract display model
     */
    data class ContractOperationUiState(val historyOperationContractDisplayModel: HistoryOperationContractDisplayModel) :
        HistoryOperationContractUiState

    /**
     * State class NoContractUiState definition ; Represent no operation contract found
     *
     */
    object NoContractUiState : HistoryOperationContractUiState

    /**
     * State class InitialContractUiState definition ; Represent initial state in HistoryOperationContractUiState. It's the state by default
     *
     */
    object InitialContractUiState : HistoryOperationContractUiState
}
