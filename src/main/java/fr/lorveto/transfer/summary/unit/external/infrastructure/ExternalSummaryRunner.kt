/*
 * Triggers the external summary by calling the interactor's execute once per run.
 */
package fr.lorveto.transfer.summary.unit.external.infrastructure

import fr.lorveto.transfer.summary.unit.external.interactor.ExternalSummaryInteractor

class ExternalSummaryRunner(
        private val interactorInternal: ExternalSummaryInteractor
) {
    fun run() {
        interactorInternal.execute()
    }
}
