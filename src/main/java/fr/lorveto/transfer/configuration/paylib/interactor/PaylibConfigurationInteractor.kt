/*
 * Picks one Paylib configuration outcome from the phone number status and two feature flags, then
 * calls exactly one presenter method, which relays it to the view.
 */
package fr.lorveto.transfer.configuration.paylib.interactor

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationErrorPresenter

class PaylibConfigurationInteractor(
    private val featureFlipper: FeatureFlipper,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val presenter: PaylibConfigurationErrorPresenter
) {

	/**
	 * True only when both flags are off; either flag alone keeps Paylib available.
	 */
	fun isPaylibUnavailable(): Boolean {
		val isBeneficiaryEnable = featureFlipper.isEnabled(FeatureFlag.PAYLIB_QUICK_ACCESS_BENEFICIARY)
		val isPaylibV5Enable = featureFlipper.isEnabled(FeatureFlag.PAYLIB_P2P)
		return !isBeneficiaryEnable && !isPaylibV5Enable
	}

    fun checkPaylibConfiguration() {
        when {
            // Checked first: any status other than UPDATED shows not-activated, whatever the
            // flags.
            phoneNumberInteractor.status != PhoneStatus.UPDATED -> {
                presenter.showPaylibNotActivated()
            }
            !isPaylibUnavailable() -> {
                presenter.navigateToPaylibForm()
            }
            else -> {
                // Reached only with an UPDATED phone and both flags off.
                presenter.showError()
            }
        }
    }

}
