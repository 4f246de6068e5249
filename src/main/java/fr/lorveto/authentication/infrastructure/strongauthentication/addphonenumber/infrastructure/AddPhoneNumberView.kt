/*
 * Defines the calls the presenter drives on the screen, plus the display models it passes in
 * already formatted, so the view only renders them.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface AddPhoneNumberView {
    fun showLoading()
    fun showAddressInfo(addressDisplayModel: AddressDisplayModel)
    fun showPhoneCodeList(phoneCodes: List<PhoneCodeDisplayModel>)
    fun showSubmitButton()
    fun hideSubmitButton()
    fun showPhoneCodeError(message: String)
    fun showErrorMessage(errorDisplayModel: ErrorDisplayModel)
    fun showNextScreen()
    fun hideLoading()

    /**
     * city holds the post code and the city joined together, not the city alone.
     */
    data class AddressDisplayModel(val name: String, val address: String, val city: String)
    /**
     * code is the raw dialling code sent back through the controller, while formattedCode is only
     * for display.
     */
    data class PhoneCodeDisplayModel(val code: String, val formattedCode: String)
}
