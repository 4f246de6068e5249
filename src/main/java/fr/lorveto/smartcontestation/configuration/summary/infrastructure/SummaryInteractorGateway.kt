/*
 * Adapter the summary screen calls. load asks the interactor to show the summary, and applyOptions
 * passes both acceptance flags on so the continue state is recomputed.
 */
package fr.lorveto.smartcontestation.configuration.summary.infrastructure

import fr.lorveto.smartcontestation.configuration.summary.interactor.SummaryInteractor

class SummaryInteractorGateway(private val interactor: SummaryInteractor) {
    fun load() {
        interactor.showSummary()
    }
    fun applyOptions(acceptAmounts: Boolean, acceptCardOpposition: Boolean) {
        interactor.updateContinueState(acceptAmounts, acceptCardOpposition)
    }
}
