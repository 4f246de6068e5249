/*
 * Maps each interactor outcome onto one PhoneNumberStatusView call and keeps no state or logic of
 * its own.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure

class PhoneNumberStatusPresenter(
        val view: PhoneNumberStatusView
) {

    fun showCodeSent() {
        view.showEmptyNumber()
    }

    fun showRetry() {
        view.showNumberUnknown()
    }

    /**
     * The anonymised number reaches the view unchanged, as the masked number.
     */
    fun showPhoneNumber(phoneNumberAnonymous: String) {
        view.showMaskedNumber(phoneNumberAnonymous)
    }

}
