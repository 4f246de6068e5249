/*
 * Receives the formatted number, errors and ANR visibility from PhoneNumberInfoPresenter.
 */
package fr.lorveto.android.common.phonenumber.added

import fr.lorveto.shared.error.ErrorDisplayModel

interface PhoneNumberInfoView {

    fun showPhoneNumber(phoneNumber: String)

    fun showError(error: ErrorDisplayModel)

    fun setAnrVisible(isVisible: Boolean)

}
