/*
 * Screen contract the presenter drives: loading, eligibility, the verification details, and
 * specific or generic error messages.
 */
package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface EligibilityView {
    fun showEligible()
    fun hideLoading()
    fun showVerificationInfo(viewModel: MobileoVerificationInfoViewModel)
    fun showErrorMessage(error: ErrorDisplayModel)
    fun showGenericError()
}
