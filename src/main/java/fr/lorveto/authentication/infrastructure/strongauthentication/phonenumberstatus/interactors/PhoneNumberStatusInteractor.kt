/*
 * Reads the current phone-number result from the session repository and turns it into one
 * presenter call.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.interactors

import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusPresenter
import fr.lorveto.shared.repository.phonenumber.PhoneNumberResult
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class PhoneNumberStatusInteractor(
        val repository: PhoneNumberSessionRepository,
        val presenter: PhoneNumberStatusPresenter
) {
    fun loadStatus() {
        // The result is read fresh on every call, so calling loadStatus again refreshes the
        // screen.
        val result = repository.result
        // A result that matches none of the three cases leaves the view untouched.
        if (result is PhoneNumberResult.Success) {
            presenter.showPhoneNumber(result.phoneNumberAnonymous)
        } else if (result is PhoneNumberResult.Failure) {
            presenter.showCodeSent()
        } else if (result is PhoneNumberResult.Loading) {
            presenter.showRetry()
        }
    }
}
