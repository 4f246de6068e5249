/*
 * Declares the screen operations that InsurancePresenter drives, covering the offer list,
 * messages, the suppression button, documents and errors.
 */
package fr.lorveto.personalloan.subscription.insurance.infrastructure

import fr.lorveto.shared.android.providers.FileReference

interface InsuranceView {
    fun setEnabled(isEnabled: Boolean)
    fun showNoInsuranceChoice()
    fun setSuppressionVisible(visible: Boolean)
    fun showDocument(document: FileReference)
    fun showMessage(message: String)
    fun showInsurances(insurances: List<PersonalLoanInsuranceViewModel>)
    fun showError()
}
