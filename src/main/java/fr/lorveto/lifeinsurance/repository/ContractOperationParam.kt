package fr.lorveto.lifeinsurance.repository

/**
 * Parameter of the distributions call: the contract and the operation kind (for instance
 * "payment"), both sent in the request path.
 */
data class ContractOperationParam(
    val contractId: String,
    val operation: String
)
