/*
 * Starts the international summary by asking the interactor to present it, once per run.
 */
package fr.lorveto.transfer.summary.unit.international.infrastructure

import fr.lorveto.transfer.summary.unit.international.interactor.TransferSummaryInteractor

class InternationalSummaryRunner(
    private val interactor: TransferSummaryInteractor
) {
    fun run() {
        interactor.presentSummary()
    }
}
