/*
 * Sealed set of three singleton states, so `when` checks can be exhaustive.
 */
package fr.lorveto.shared.entity.operation

/** État d'une opération. */
sealed class OperationState {
    object Pending : OperationState()

    object Completed : OperationState()

    object Rejected : OperationState()
}
