/*
 * Display contract the presenter drives, where each method renders one phone-number state.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure

interface PhoneNumberStatusView {

    fun showEmptyNumber()

    fun showNumberUnknown()

    fun showMaskedNumber(maskedNumber: String)

}
