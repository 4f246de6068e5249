/*
 * Screen side of the adding flow, driven by PhoneNumberAddingPresenterImpl. It receives the
 * header, codes, validation error, warning, add button state, ANR controls, confirmation messages
 * and navigation.
 */
package fr.lorveto.android.common.phonenumber.adding

import fr.lorveto.shared.error.ErrorDisplayModel

interface PhoneNumberAddingView {
    fun showHeader(viewModel: PhoneNumberFormViewModel)

    fun showConfirmationMessage(message: String)

    /**
     * Receives null when the number is well formed.
     */
    fun showPhoneError(error: String?)

    fun showPhoneCodes(codes: List<PhoneCodeViewModel>, selectedCode: PhoneCodeViewModel)

    fun showError(error: ErrorDisplayModel)

    fun showAnrEnrollment()

    fun navigateTo(navigationDestination: NavigationDestination)

    fun setAddEnabled(enabled: Boolean)

    fun setWarningVisible(visible: Boolean)

    fun showAnrDialog()

    fun setAnrSwitchChecked(enabled: Boolean)
}
