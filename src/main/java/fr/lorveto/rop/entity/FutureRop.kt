/*
 * Holds the future operations list together with a nullable isDegraded flag.
 */
package fr.lorveto.rop.entity

import fr.lorveto.shared.entity.operation.Operation

data class FutureRop(
    val futureOperations: List<Operation>,
    val isDegraded: Boolean?
)
