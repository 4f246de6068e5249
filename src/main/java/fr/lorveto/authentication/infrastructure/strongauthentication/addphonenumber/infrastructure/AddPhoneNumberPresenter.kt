/*
 * Turns interactor results into calls on AddPhoneNumberView. It builds display models for the
 * address and the phone code list, maps network errors through ErrorPresenter, and toggles loading
 * and the submit button. It keeps no state, and each method maps straight to one or two view
 * calls.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView.AddressDisplayModel
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView.PhoneCodeDisplayModel
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.NetworkException

class AddPhoneNumberPresenter(
    private val resources: Resources,
    private val view: AddPhoneNumberView,
    private val baseErrorPresenter: ErrorPresenter
) {

    /**
     * Name and address are trimmed, but post code and city are joined with one space and left
     * untrimmed, so post code 75001 and city Paris give "75001 Paris".
     */
    fun showAddress(phoneNumberInfo: PhoneNumberInfo) {
        view.showAddressInfo(
            AddressDisplayModel(
                phoneNumberInfo.userName.trim(),
                phoneNumberInfo.address.trim(),
                "${phoneNumberInfo.postCode} ${phoneNumberInfo.city}"
            )
        )
    }

    fun showError(e: NetworkException) {
        view.showErrorMessage(baseErrorPresenter.toDisplayModel(e))
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) view.showLoading() else view.hideLoading()
    }

    /**
     * Keeps the order of the input list, so code "33" with country "France" becomes the label
     * "France (+33)", and an empty input shows an empty list.
     */
    fun showPhoneCodes(phoneCodes: List<PhoneCode>) {
        view.showPhoneCodeList(phoneCodes.map {
            PhoneCodeDisplayModel(
                it.code,
                "${it.country} (+${it.code})"
            )
        })
    }

    /**
     * Picks the French or the international invalid-number string and shows it through the phone
     * code error slot, not through the general error message.
     */
    fun showInvalidPhoneNumber(isFrench: Boolean) {
        if(isFrench) {
            view.showPhoneCodeError(resources.getString(AuthStrings.phoneNumberInvalidFrance))
        } else {
            view.showPhoneCodeError(resources.getString(AuthStrings.phoneNumberInvalidInter))
        }
    }

    fun showNextScreen() {
        view.showNextScreen()
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        if (isEnabled) view.showSubmitButton() else view.hideSubmitButton()
    }
}
