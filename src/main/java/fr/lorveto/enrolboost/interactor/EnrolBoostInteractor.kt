/*
 * Decides whether to offer the enrolment prompt, and if it does, shows the prompt and turns
 * biometrics on in the session. enrolBoostIfEligible checks a feature flag, the device type, the
 * session state and the activation status first. It then asks two eligibility sources, the digital
 * key source before the phone number source. Each source's result goes through
 * checkEligibilityResponse, which reports any error to the presenter.
 */
package fr.lorveto.enrolboost.interactor

import fr.lorveto.enrolboost.infrastructure.EnrolBoostCheckEligibilityPresenter
import fr.lorveto.enrolboost.repository.DigitalKeyEligibilityRepository
import fr.lorveto.enrolboost.repository.EligibilityProvider
import fr.lorveto.enrolboost.repository.EnrolBoostEligibilityResult
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class EnrolBoostInteractor(
    private val keypassRewriteStatusFacade: StatusChecker,
    private val digitalKeyEligibilityRepository: DigitalKeyEligibilityRepository,
    private val phoneNumberEligibilityRepository: EligibilityProvider,
    private val presenter: EnrolBoostCheckEligibilityPresenter,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
    private val deviceManager: DeviceInfoManager
) {
    private fun isDigitalKeyEligible(): Boolean {
        return digitalKeyEligibilityRepository.fetchEligibility().checkEligibilityResponse(true)
    }

    /**
     * Only Eligible gives true. An Error puts its code into the format for that source and sends
     * it to the presenter. For example, code 42 from the digital key source shows
     * "EnrolBoost_WS_ELIGIBILITY_CD_Code-42".
     */
    private fun EnrolBoostEligibilityResult.checkEligibilityResponse(isDigitalKey: Boolean): Boolean =
        when (val e = this) {
            is EnrolBoostEligibilityResult.Error -> {
                presenter.showEligibilityError(
                    getErrorMessageFormat(isDigitalKey).format(
                        e.errorCode
                    )
                )
                false
            }
            EnrolBoostEligibilityResult.Eligible -> true
            // Any other result is treated as not eligible
            else -> false
        }.exhaustive

    private fun isPhoneNumberEligible(): Boolean {
        return phoneNumberEligibilityRepository.fetchEligibility().checkEligibilityResponse(false)
    }

    fun enrolBoostIfEligible() {
        // && stops at the first false, so the two sources are asked only after every local check
        // passes. The phone number source is asked only when the digital key source returned
        // Eligible, so at most one error is shown per call.
        if (
            featureFlipper.isEnabled(FeatureFlag.ENROLBOOST) &&
            deviceManager.isPhone &&
            !sessionRepository.hasPin() &&
            !sessionRepository.isOnboarded() &&
            !keypassRewriteStatusFacade.isActivationAllowed() &&
            isDigitalKeyEligible() &&
            isPhoneNumberEligible()
        ) {
            presenter.showEnrolBoostPrompt()
            // Set in the same call that shows the prompt, not in response to a later user action.
            sessionRepository.setBiometricEnabled(true)
        }
    }

    private fun getErrorMessageFormat(isDigitalKey: Boolean) = if (isDigitalKey) {
        "EnrolBoost_WS_ELIGIBILITY_CD_Code-%s"
    } else {
        "EnrolBoost_WS_ELIGIBILITY_SMS_Code-%s"
    }
}
