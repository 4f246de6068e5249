/*
 * Outcome with two cases: no payload, or a failure holding a BnpNetworkException.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class Result {
    object Empty : Result()
    data class Failure(val exception: BnpNetworkException) : Result()
}
