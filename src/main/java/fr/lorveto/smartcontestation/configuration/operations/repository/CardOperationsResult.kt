/*
 * Outcome of loading one page: the mapped transactions, or the exception for a server error
 * response or a caught network failure.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.domain.Transaction2

sealed class CardOperationsResult {
    data class Success(
        val operations: List<Transaction2>,
    ) : CardOperationsResult()

    data class Failure(
        val exception: BnpNetworkException,
    ) : CardOperationsResult()
}
