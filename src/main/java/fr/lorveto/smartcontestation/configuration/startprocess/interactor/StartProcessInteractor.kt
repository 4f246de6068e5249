/*
 * Restarts the contestation flow by clearing the card-selection cache and the card-operations
 * data, then asking the presenter to show the start screen.
 */
package fr.lorveto.smartcontestation.configuration.startprocess.interactor

import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.SmartContestationCardsRepository
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsRepository
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessPresenter

class StartProcessInteractor (private val presenter: StartProcessPresenter,
                              private val cardSelectionRepository: SmartContestationCardsRepository,
                              private val operationsRepository: CardOperationsRepository) {

    fun execute(){
        // Both caches are cleared before the screen is requested, so the start screen is shown
        // only after both invalidation calls have returned.
        cardSelectionRepository.invalidateCache()
        operationsRepository.invalidate()
        presenter.showStartScreen()
    }
}
