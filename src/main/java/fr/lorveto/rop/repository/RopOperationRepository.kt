/*
 * Contract that runs an operation for an account under a consent flag, giving a link result or
 * Unavailable.
 */
package fr.lorveto.rop.repository

import fr.lorveto.shared.entity.operation.Operation

interface RopOperationRepository {

    fun executeOperation(
        operation: Operation,
        idAccount: String,
        consent: Boolean,
    ): RopLinkResult

}
