/*
 * On each execute call, reads the state of the PREFERENCES_MARKETING flag from the feature flipper
 * and tells the presenter to show the matching one of three states.
 */
package fr.lorveto.onetrust.mesparametres.interactor

import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState

class SettingsMarketingInteractor(
    private val featureFlipper: FeatureFlipper,
    private val presenter: SettingsPresenter
) {
    fun execute() {
        // Chaining exhaustive makes this when an expression, so adding a FeatureState value fails
        // compilation until it gets a branch here.
        when (featureFlipper.resolveState(FeatureFlag.PREFERENCES_MARKETING)) {
            FeatureState.ENABLED -> presenter.showEnabled()
            FeatureState.DISABLED -> presenter.showDisabled()
            FeatureState.HIDDEN -> presenter.showHidden()
        }.exhaustive
    }
}
