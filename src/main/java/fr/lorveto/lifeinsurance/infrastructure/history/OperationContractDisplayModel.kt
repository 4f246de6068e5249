package fr.lorveto.lifeinsurance.infrastructure.history

/**
 * Class OperationContractDisplayModel definition
 * @property id the contract number
 * @property title the operation type label followed by the formatted date
 * @property status operation status label
 * @property grossAmount formatted gross amount, null if absent
 * @property netAmount formatted net amount, null if absent
 * @property colorStatus color resource of the status
 */
data class OperationContractDisplayModel(
    val id: String,
    val title: String,
    val status: String?,
    val grossAmount: String?,
    val netAmount: String?,
    val colorStatus: Int,
)
