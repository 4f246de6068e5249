/*
 * Turns name-check events into calls on NameCheckView, except loadValue, which writes into
 * LoadView at a given position. It keeps no state. Each error method pairs a title and a message
 * from BeneficiaryErrorMessages, and the two back outcomes pick between the view's modified and
 * not-modified displays.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.check

import fr.lorveto.beneficiaries.BeneficiaryErrorMessages
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadView

class NameCheckPresenter(private val view: NameCheckView, val viewLoad: LoadView) {

    fun showDatePicker() {
        view.showDatePicker()
    }

    fun loadValue(value: String, position: Int) {
        viewLoad.setValueAt(value, position)
    }

    fun showLoader() {
        view.showLoading()
    }

    fun hideLoader() {
        view.hideLoading()
    }

    fun showCountryError() {
        // Both arguments must be string resource ids, because showFieldError marks its parameters
        // @StringRes.
        view.showFieldError(BeneficiaryErrorMessages.countryErrorTitle, BeneficiaryErrorMessages.countryErrorMessage)
    }

    fun showNameError() {
        view.showFieldError(BeneficiaryErrorMessages.nameErrorTitle, BeneficiaryErrorMessages.nameErrorMessage)
    }

    /**
     * Back with nothing edited: the keyboard is hidden and the view closes.
     */
    fun showEmptyState() {
        view.hideKeyboard()
        view.displayFieldsWereNotModified()
    }

    /**
     * Back with edited fields (BeneficiaryFieldInteractor.updateConfirmButton).
     */
    fun showLoadError() {
        view.displayFieldsWereModified()
    }
}
