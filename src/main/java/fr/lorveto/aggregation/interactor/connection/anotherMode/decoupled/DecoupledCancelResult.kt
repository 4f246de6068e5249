/*
 * Outcomes of a decoupled cancel, mapped from accepted or rejected deletion.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled

sealed class DecoupledCancelResult {
    object Cancelled : DecoupledCancelResult()
    object CancelFailed : DecoupledCancelResult()
}
