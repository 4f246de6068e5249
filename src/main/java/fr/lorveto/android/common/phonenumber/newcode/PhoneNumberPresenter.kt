/*
 * Actions the phone-number view triggers: loading details and confirming a new code.
 */
package fr.lorveto.android.common.phonenumber.newcode

interface PhoneNumberPresenter {

    fun load()
    fun confirm()

}
