/*
 * Either the operations could not be fetched, or this is the mapped list of a contract's
 * operations.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.ContractOperation

/**
 * Sealed class containing contract's operations.
 */
sealed class OperationsResult {
    object OperationsUnavailable : OperationsResult()
    data class Success(val contractOperations: List<ContractOperation>) : OperationsResult()
}
