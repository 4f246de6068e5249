/*
 * Confirms an edit by refreshing the RestitutionVppRepository and then having the presenter
 * display the confirmation; if refresh throws, nothing is displayed.
 */
package fr.lorveto.transfer.history.editconfirmation.interactor

import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationPresenter

class EditConfirmationInteractor(
    private val repository: RestitutionVppRepository,
    private val presenter: EditConfirmationPresenter
) {
    fun confirmEdit() {
        repository.refresh()
        presenter.displayConfirmation()
    }
}
