/*
 * Maps the state of the PARTAGE_CONSENTEMENTS feature to one of three view calls: consent shown
 * disabled, shown enabled, or hidden.
 */
package fr.lorveto.profile.mesparametres.donnesetautorisations

import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState

class DataConsentPresenter internal constructor(
    private val view: DataConsentView,
    private val featureFlipper: FeatureFlipper
) {

    fun applyConsentState() {
        when (featureFlipper.resolveState(FeatureFlag.PARTAGE_CONSENTEMENTS)) {
            FeatureState.DISABLED -> view.showConsentDisabled()
            FeatureState.ENABLED -> view.showConsentEnabled()
            FeatureState.HIDDEN -> view.hideConsent()
        }.exhaustive
    }

    interface DataConsentView {

        fun hideConsent()

        fun showConsentEnabled()

        fun showConsentDisabled()

    }

}
