/*
 * Decides from the shared InMemoryEmailData whether email solicitation is on, and passes that yes
 * or no to the presenter. Nothing here fetches data, so an earlier step must have written
 * solicitationStatus before execute runs.
 */
package fr.lorveto.fiabilisationemail.confirmation.interactor

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationPresenter

class ConfirmationInteractor(
    private val inMemoryRepository: InMemoryEmailData,
    private val presenter: ConfirmationPresenter
) {
    fun execute() {
        // Only EmailActivationState.ENABLED counts as on. Any other state gives false, so the
        // presenter shows the "no" message.
        val isEnabled = inMemoryRepository.solicitationStatus == EmailActivationState.ENABLED
        presenter.showEmailSolicitation(isEnabled)
    }
}
