/*
 * Sits between the controller and the shared PhoneNumberInteractor: it fetches or checks data
 * there and reports each outcome to AddPhoneNumberPresenter. NetworkException is caught only while
 * loading details and saving, and the number checks are not wrapped.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.interactor

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberPresenter
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.network.exception.NetworkException

class AddPhoneNumberInteractor(
    private val interactor: PhoneNumberInteractor,
    private val presenter: AddPhoneNumberPresenter
) {

    /**
     * If reading the details throws, showPhoneCodes is skipped, so the code list is never filled
     * and only the error is shown.
     */
    fun loadPhoneNumberDetails() {
        try {
            presenter.showAddress(interactor.phoneNumberDetails)
            presenter.showPhoneCodes(interactor.phoneCodes)
        } catch (e: NetworkException) {
            presenter.showError(e)
        }
    }

    fun validatePhoneCode(code: String) {
        presenter.setLoading(interactor.isFrenchCode(code))
    }

    fun validatePhoneNumber(phoneNumber: String, phoneCode: String) {
        val isValid = interactor.isValidPhoneNumber( phoneCode,phoneNumber)
        // The submit button follows the result of the check.
        presenter.setSubmitEnabled(isValid)
        // An error message appears only when the number is both invalid and not well-formed, so a
        // well-formed but invalid number only disables submit.
        if(!isValid && !interactor.isWellFormed(phoneCode, phoneNumber)) {
            presenter.showInvalidPhoneNumber(interactor.isFrenchCode(phoneCode))
        }
    }

    /**
     * showNextScreen runs only when savePhoneNumber returns without throwing a NetworkException.
     */
    fun confirmPhoneNumber(phoneCode: String, phoneNumber: String) {
        try {
            interactor.savePhoneNumber(phoneCode, phoneNumber)
            presenter.showNextScreen()
        } catch (e: NetworkException) {
            presenter.showError(e)
        }
    }
}
