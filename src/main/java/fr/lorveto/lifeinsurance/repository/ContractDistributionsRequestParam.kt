package fr.lorveto.lifeinsurance.repository

/**
 * Parameters of a contract's distributions request.
 */
data class ContractDistributionsRequestParam(val contractId: String, val operation: String)
