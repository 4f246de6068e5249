/*
 * Formats domain results into view calls. Eligibility cause codes map to specific message
 * resources, and unknown codes fall back to the generic error. Verification info is flattened into
 * a string view model, with the address and birth date formatted here. The remaining methods pass
 * straight through to the view.
 */
package fr.lorveto.mobileo.verification.infrastructure

import android.content.res.Resources
import fr.lorveto.mobileo.R
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.mobileo.verification.domain.Address
import fr.lorveto.mobileo.verification.domain.VerificationInfo

class VerificationPresenter(
        private val view: EligibilityView,
        private val dateFormatter: DateFormatter,
        private val resources: Resources) {

    /**
     * Several codes share one message; for example "151079", "M00005", "M00006" and "M00008" all
     * map to the scoring string. Any other code returns null.
     */
    fun mapErrorCodeToStringRes(codeCause: String) = when (codeCause) {
        "151025" -> R.string.mutation_ineligible_serge
        "151026" -> R.string.mutation_ineligible_cpl
        "151078" -> R.string.mutation_ineligible_blacklisted
        "151079" -> R.string.mutation_ineligible_scoring
        "M00001" -> R.string.mutation_failed_transco
        "M00005" -> R.string.mutation_ineligible_scoring
        "M00006" -> R.string.mutation_ineligible_scoring
        "M00008" -> R.string.mutation_ineligible_scoring
        "M00002" -> R.string.mutation_ineligible_nv_fbn
        "M00009" -> R.string.mutation_ineligible_contract_nb
        "M00012" -> R.string.mutation_ineligible_date
        "M00013" -> R.string.mutation_ineligible_trf_foua
        else -> null
    }

    /**
     * Fills the address template in the order titles, lines, zipCode, city, and a null address
     * gives an empty string.
     */
    fun formatAddress(address: Address?) = address?.run {
        resources.getString(R.string.mutation_verification_address, titles, lines, zipCode, city)
    } ?: ""

    /**
     * Example: "M00012" shows the date message, while an unlisted code such as "X" gets null and
     * shows the generic error.
     */
    fun handleErrorCode(codeCause: String) {
        mapErrorCodeToStringRes(codeCause)?.let { messageResId ->
            view.showErrorMessage(ErrorDisplayModel(message = resources.getString(messageResId)))
        } ?: run {
            view.showGenericError()
        }
    }

    /**
     * The arguments are positional and must follow the view model's constructor order, id through
     * birthPlace.
     */
    fun displayVerificationInfo(verificationInfo: VerificationInfo) {
        view.showVerificationInfo(
                MobileoVerificationInfoViewModel(
                        verificationInfo.id,
                        verificationInfo.civility,
                        verificationInfo.firstName,
                        verificationInfo.lastName,
                        formatAddress(verificationInfo.address),
                        dateFormatter.formatSmallDate(verificationInfo.birthDate),
                        verificationInfo.birthPlace
                )
        )
    }

    /**
     * Thin pass-throughs so that callers depend on the presenter rather than the view.
     */
    fun showEligible() = view.showEligible()
    fun showGenericError() = view.showGenericError()
    fun hideLoading() = view.hideLoading()

}
