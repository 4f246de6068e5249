/*
 * Submits an operation checking configuration; nothing is returned, so a failure can only surface
 * as a thrown exception such as NetworkException.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import fr.lorveto.shared.network.exception.NetworkException

interface OperationRepository {
    @Throws(NetworkException::class)
    fun submitOperation(configuration: OperationCheckingConfiguration)
}
