/*
 * Outcome of dispute creation: Success holds the creation date and an optional reference, and
 * Failure holds the network exception.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class CreateDisputeResult {
    data class Success(
        val disputeFolderCreationDate: String,
        val disputeFolderReference: String?,
    ) : CreateDisputeResult()

    data class Failure(
        val exception: BnpNetworkException,
    ) : CreateDisputeResult()
}
