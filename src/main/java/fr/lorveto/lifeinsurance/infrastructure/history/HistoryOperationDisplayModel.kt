package fr.lorveto.lifeinsurance.infrastructure.history

/**
 * Class HistoryOperationDisplayModel definition ; Represent an entry operation in detailed
 * @property label : operation entry label
 * @property name : operation entry value
 */
data class HistoryOperationDisplayModel(
    val label: String,
    val name: String,
)
