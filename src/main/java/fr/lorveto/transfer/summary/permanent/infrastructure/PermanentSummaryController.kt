/*
 * Passes refresh and display requests straight to the standing transfer summary interactor, adding
 * no logic of its own.
 */
package fr.lorveto.transfer.summary.permanent.infrastructure

import fr.lorveto.transfer.summary.permanent.interactor.PermanentSummaryInteractor

class PermanentSummaryController(
    val interactor: PermanentSummaryInteractor
) {
    fun refresh() {
        interactor.refresh()
    }

    fun display() {
        interactor.display()
    }

}
