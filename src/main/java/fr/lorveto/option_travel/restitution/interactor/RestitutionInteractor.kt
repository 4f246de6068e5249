/*
 * Asks the repository for a restitution result on the calling thread and then tells the presenter
 * to show or hide the entry.
 */
package fr.lorveto.option_travel.restitution.interactor

import fr.lorveto.option_travel.restitution.domain.RestitutionResult
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionPresenter
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository

class RestitutionInteractor(
    private val presenter: RestitutionPresenter,
    private val repository: OptionTravelRestitutionRepository
) {

    fun checkRestitution(idCard: String) {
        // The when covers both cases of the sealed RestitutionResult. The data inside Success is
        // not read here, because only the result's type decides which presenter call runs.
        when (repository.getRestitution(idCard)) {
            is RestitutionResult.Success -> presenter.onSuccess()
            RestitutionResult.Failure -> presenter.onFailure()
        }
    }
}
