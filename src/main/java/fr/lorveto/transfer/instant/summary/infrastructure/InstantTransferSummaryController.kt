/*
 * Starts the summary flow: execute hands off to the interactor's submitSummary.
 */
package fr.lorveto.transfer.instant.summary.infrastructure

import fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor

class InstantTransferSummaryController(val interactor: InstantTransferSummaryInteractor) {
    fun execute() {
        interactor.submitSummary()
    }
}
