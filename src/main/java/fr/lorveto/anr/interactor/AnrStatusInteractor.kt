/*
 * Chooses which first step the presenter shows. The mail step is shown only when three things
 * hold: NEW_INCITATION_ANR is enabled, the status checker refuses activation, and the loaded phone
 * status is inactive. Every other outcome falls back to the phone number step, including a
 * BnpNetworkException from loadInfo. Exceptions of other types propagate and no step is shown.
 * loadInfo is called only when both gate conditions pass.
 */
package fr.lorveto.anr.interactor

import fr.lorveto.anr.infrastructure.AnrPresenter
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class AnrStatusInteractor(
    private val repository: PhoneNumberSessionRepository,
    private val presenter: AnrPresenter,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val featureFlipper: FeatureFlipper
) {
    fun execute() {
        if (featureFlipper.isEnabled(FeatureFlag.NEW_INCITATION_ANR) && !keypassRewriteStatusFacade.isActivationAllowed()) {
            try {
                val phoneNumberInfo = repository.loadInfo()
                if (isInactiveMobileStatus(phoneNumberInfo.status)) {
                    presenter.showAnrMailStep()
                } else {
                    presenter.showPhoneNumberStep()
                }
            } catch (e: BnpNetworkException) {
                presenter.showPhoneNumberStep()
            }
        } else {
            presenter.showPhoneNumberStep()
        }
    }

    /**
     * For example, NOT_ACTIVE, NOT_CONFIRMED and TO_UPDATE return true. Any other status, such as
     * BLOCKED_WHEN_UPDATED, returns false.
     */
    private fun isInactiveMobileStatus(mobileStatusCode: PhoneStatus): Boolean =
        mobileStatusCode in listOf(PhoneStatus.NOT_ACTIVE, PhoneStatus.NOT_CONFIRMED, PhoneStatus.TO_UPDATE)
}
