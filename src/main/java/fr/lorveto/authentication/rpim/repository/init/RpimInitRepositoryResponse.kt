/*
 * Result of an init request. Success holds the shared execution id and login URL and is either
 * RpimSuccess, which adds the grid id and sounds, or Af90Success. Failure wraps the network
 * exception.
 */
package fr.lorveto.authentication.rpim.repository.init

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class RpimInitRepositoryResponse {

    sealed class Success : RpimInitRepositoryResponse() {
        abstract val executionId: String
        abstract val loginUrl: String
    }

    data class RpimSuccess(
        override val executionId: String,
        override val loginUrl: String,
        val base64AccessibilitySounds: List<String>?,
        val gridId: String,
    ) : Success()

    data class Af90Success(
        override val executionId: String,
        override val loginUrl: String
    ) : Success()

    data class Failure(val exception: BnpNetworkException) : RpimInitRepositoryResponse()
}
