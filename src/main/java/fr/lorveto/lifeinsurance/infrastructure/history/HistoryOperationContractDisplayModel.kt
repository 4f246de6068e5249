package fr.lorveto.lifeinsurance.infrastructure.history

/**
 * Class HistoryOperationContractDisplayModel definition ; Represent operations contracts
 * @property operations the operation list
 */
data class HistoryOperationContractDisplayModel(
    val operations: List<OperationContractDisplayModel>,
)
