/*
 * Hands the completion event to LaunchSourceInteractor.showConfirmationForSource, with no state or
 * logic of its own.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

import fr.lorveto.beneficiaries.modification.interactor.LaunchSourceInteractor

class ConfirmationCompletionPresenter(private val interactor: LaunchSourceInteractor) {

    fun onComplete() {
        interactor.showConfirmationForSource()
    }
}
