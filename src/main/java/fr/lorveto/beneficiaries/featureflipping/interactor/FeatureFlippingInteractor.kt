/*
 * Decides which add-beneficiary screen to show from a global feature flag, profile flags read from
 * the session and the device type, then reports the choice to the presenter. The international
 * flow checks the global flag first, then the profile's international-transfer flag, then either
 * the display-info flag or the device type. The SEPA flow checks only its own global flag.
 */
package fr.lorveto.beneficiaries.featureflipping.interactor

import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingPresenter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class FeatureFlippingInteractor(
        private val presenter: FeatureFlippingPresenter,
        private val featureFlipper: FeatureFlipper,
        private val sessionRepository: SessionStore,
        private val deviceManager: DeviceInfoManager
) {

    fun routeAddBeneficiaryByDevice() {
        when {
            deviceManager.isTablet -> presenter.showMobileAddBeneficiary()
            else -> presenter.showDesktopAddBeneficiary()
        }
    }

    /**
     * The annotation declares SessionException for the session profile read;
     * routeInternationalFlow calls this without a try, so the exception reaches the controller's
     * caller.
     */
    @Throws(SessionStore.SessionException::class)
    fun routeInternationalAddByFlag() =
            when {
                sessionRepository.profile.hasFlag("add_inter_benef_display_info") ->
                    presenter.showInternationalDisplayInfo()
                else -> presenter.showInternationalAddForm()
            }

    fun routeInternationalFlow() =
            when {
                !featureFlipper.isEnabled(FeatureFlag.ADD_INTERNATIONAL_BENEFICIARY) ->
                    presenter.showFeatureUnavailable()
                else ->
                    when {
                        sessionRepository.profile.hasFlag("isVirementInternationalActivated") ->
                            routeInternationalAddByFlag()
                        else -> routeAddBeneficiaryByDevice()
                    }
            }

    fun routeSepaFlow() =
            when {
                featureFlipper.isEnabled(FeatureFlag.ADD_SEPA_FRANCE_BENEFICIARY) ->
                    presenter.showSepaAddForm()
                else -> presenter.showFeatureUnavailable()
            }
}
