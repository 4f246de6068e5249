/*
 * Forwards add-phone-number screen events to AddPhoneNumberInteractor and adds no logic of its
 * own. For a selected phone code, only the raw code is passed on, not its display label.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.interactor.AddPhoneNumberInteractor

class AddPhoneNumberController(private val interactor: AddPhoneNumberInteractor) {

    fun loadInitialData() {
        interactor.loadPhoneNumberDetails()
    }

    fun onPhoneCodeSelected(phoneCodeDisplayModel: AddPhoneNumberView.PhoneCodeDisplayModel) {
        interactor.validatePhoneCode(phoneCodeDisplayModel.code)
    }

    /**
     * Takes the number before the code and passes them to the interactor in that same order.
     */
    fun validatePhoneNumber(phoneNumber: String, phoneCode: String) {
        interactor.validatePhoneNumber(phoneNumber, phoneCode)
    }

    /**
     * Unlike validatePhoneNumber, this takes the code first, so callers must pass the two strings
     * in this order.
     */
    fun confirmPhoneNumber(phoneCode: String, phoneNumber: String) {
        interactor.confirmPhoneNumber(phoneCode, phoneNumber)
    }
}
