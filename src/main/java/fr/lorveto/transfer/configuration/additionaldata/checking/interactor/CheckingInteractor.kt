/*
 * Checks whether any additional data is held in memory and tells the presenter which state to
 * show, ending the controller-to-view path.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking.interactor

import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingPresenter
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository

class CheckingInteractor(
    private val inMemory: InMemoryAdditionalDataRepository,
    private val presenter: CheckingPresenter,
) {
    fun execute() {
        // Reads the repository on every call, so the result reflects whatever it holds at that
        // moment.
        when(inMemory.additionalDataToDisplay.isEmpty()) {
            true -> presenter.showEmpty()
            false -> presenter.showFilled()
        }
    }
}
