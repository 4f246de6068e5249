/*
 * Decides which of three outcomes the check view dispatcher receives: retry, error or eligible. An
 * activated KeyPass short-circuits to retry without consulting the repository. Otherwise the mail
 * eligibility result, combined with the ANR_MAIL_V2 flag, picks error or eligible.
 */
package fr.lorveto.anr.enrollment.interactor.check

import fr.lorveto.anr.enrollment.infrastructure.check.CheckViewDispatcher
import fr.lorveto.anr.enrollment.repository.EligibilityResult
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker

class EligibilityCheckInteractor(
    private val eligibilityAnrRepository: MailEligibilityRepository,
    private val presenter: CheckViewDispatcher,
    private val featureFlipper: FeatureFlipper,
    private val keypassStatusFacade: KeyPassStatusChecker,
) {

    private fun presentEligibleEmail(eligibilityEntity: EligibilityResult.Success) {
        // Only an eligible result with ANR_MAIL_V2 disabled yields an error; ineligible results,
        // or any result with the flag on, are presented as eligible.
        if (eligibilityEntity.isEligible && !featureFlipper.isEnabled(FeatureFlag.ANR_MAIL_V2)) {
            presenter.notifyError()
        } else {
            presenter.notifyEligible()
        }
    }

    fun checkEligibility() {
        // Check if the KeyPass status is activated
        if (keypassStatusFacade.isActivated) {
            presenter.notifyRetry()
        } else {
            when (val status = eligibilityAnrRepository.fetchEligibility()) {
                is EligibilityResult.Success -> presentEligibleEmail(status)
                // An empty repository result is also presented as eligible.
                EligibilityResult.Empty -> presenter.notifyEligible()
            }
        }
    }
}
