/*
 * Triggers the internal summary by calling the interactor's execute once per run.
 */
package fr.lorveto.transfer.summary.unit.internal.infrastructure

import fr.lorveto.transfer.summary.unit.internal.interactor.InternalSummaryInteractor

class InternalSummaryRunner(
    private val interactorInternal: InternalSummaryInteractor
) {
    fun run() {
        interactorInternal.execute()
    }
}
