/*
 * Runs the interactor calls that the view triggers and turns each outcome into exactly one view
 * callback. Only NetworkException is caught and mapped through the error provider, so any other
 * exception reaches the caller.
 */
package fr.lorveto.android.common.phonenumber.newcode

import fr.lorveto.android.common.phonenumber.PhoneNumberMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.network.exception.NetworkException

class PhoneNumberPresenterImpl(
    private val view: PhoneNumberView,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val phoneNumberAddressPresenter: PhoneNumberMapper,
    private val errorPresenter: ErrorProvider

) : PhoneNumberPresenter {

    override fun confirm() {
        try {
            phoneNumberInteractor.requestNewCode()
            // Reached only when requestNewCode returns without throwing.
            view.finishWithConfirmation()
        } catch (exception: NetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    override fun load() {
        val details: PhoneNumberInfo
        try {
            details = phoneNumberInteractor.phoneNumberDetails
        } catch (exception: NetworkException) {
            view.showError(errorPresenter.toError(exception))
            return
        }

        // The mapper turns the entity into the name, address and city the view displays.
        view.showAddress(phoneNumberAddressPresenter.toAddingPhoneNumber(details))
    }
}
