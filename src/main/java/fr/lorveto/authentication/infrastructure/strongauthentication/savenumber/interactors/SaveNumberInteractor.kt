/*
 * Checks whether the phone-number flow has reached the Verified state and tells the presenter
 * which of two outcomes to show.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.interactors

import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberPresenter
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberState

class SaveNumberInteractor(val repository: PhoneNumberFlow, val presenter: SaveNumberPresenter) {

    fun checkSaved() {
        // Only the Verified state leads to showConfirmation, and every other state falls through
        // to hideProgress.
        if (repository.getState() == PhoneNumberState.Verified) {
            presenter.showConfirmation()
        } else {
            presenter.hideProgress()
        }
    }

}
