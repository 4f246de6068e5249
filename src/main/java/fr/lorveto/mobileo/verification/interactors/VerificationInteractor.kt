/*
 * Decides from the session's segment whether verification applies, then turns repository results
 * for eligibility and verification info into presenter calls. Neither result is returned to the
 * caller, and each path through a method ends in exactly one presenter call.
 */
package fr.lorveto.mobileo.verification.interactors

import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepository
import fr.lorveto.mobileo.verification.infrastructure.EligibilityResponse as EligibilityResult
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepository
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoResult
import fr.lorveto.mobileo.verification.infrastructure.VerificationPresenter
import fr.lorveto.shared.session.SessionStore

class VerificationInteractor(
    private val verificationRepository: VerificationInfoRepository,
    private val eligibilityRepository: EligibilityRepository,
    private val presenter: VerificationPresenter,
    private val sessionRepository: SessionStore,
) {
    /**
     * True when the session segment passes either isBpf or isPart; any other segment gives false.
     */
    fun hasVerificationAccess(): Boolean {
        val profileType = sessionRepository.segment
        return profileType.isBpf() || profileType.isPart()
    }

    fun checkEligibility() {
        // Without access the eligibility fetch is skipped, and hideLoading is the only presenter
        // call.
        if(!hasVerificationAccess()) {
            presenter.hideLoading()
            return
        }
        // Unavailable gets the same generic error that checkVerification shows.
        when (val result = eligibilityRepository.fetchEligibility()) {
            is EligibilityResult.Success -> {
                // An ineligible result hands its error code to the presenter; only an eligible one
                // goes on.
                if (!result.eligibility.isEligible) {
                    presenter.handleErrorCode(result.eligibility.codeCause)
                } else {
                    presenter.showEligible()
                }
            }
            is EligibilityResult.Unavailable -> {
                presenter.showGenericError()
            }
        }
    }

    fun checkVerification() {
        // Unlike checkEligibility, this method does not check hasVerificationAccess first.
        when (val result = verificationRepository.fetchVerificationInfo()){
            is VerificationInfoResult.Success -> {
                presenter.displayVerificationInfo(result.info)
            }
            is VerificationInfoResult.Unavailable -> {
                presenter.showGenericError()
            }
        }
    }
}
