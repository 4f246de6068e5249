/*
 * Callbacks through which the presenter reports an error, shows the address or closes with
 * confirmation.
 */
package fr.lorveto.android.common.phonenumber.newcode

import fr.lorveto.android.common.phonenumber.adding.AddingPhoneNumber
import fr.lorveto.shared.error.ErrorDisplayModel

interface PhoneNumberView {

    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showAddress(addressViewModel: AddingPhoneNumber)
    fun finishWithConfirmation()
}
