/*
 * Closed result of a repository call: Success holds the updated boolean value, Failure holds the
 * network exception raised.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class RepositoryResult {
    data class Success(val updatedValue: Boolean) : RepositoryResult()
    data class Failure(val exception: BnpNetworkException) : RepositoryResult()

}
