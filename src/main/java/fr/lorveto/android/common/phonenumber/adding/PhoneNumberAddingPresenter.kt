/*
 * Screen events for adding a number; PhoneNumberAddingPresenterImpl expects load before the
 * others.
 */
package fr.lorveto.android.common.phonenumber.adding

interface PhoneNumberAddingPresenter {

    fun onPhoneCodeSelected(phoneCode: PhoneCodeViewModel)

    fun onConfirm()

    fun onPhoneChanged(phone: String)

    fun onDestroy()

    fun onAnrToggled()

    fun onNextClicked()

    fun load()

}
