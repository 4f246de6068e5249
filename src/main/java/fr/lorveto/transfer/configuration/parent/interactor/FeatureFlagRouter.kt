/*
 * Chooses the presenter reaction from the international bank transfer flag. Enabled triggers a
 * retry, disabled or hidden triggers error handling, and any other state does nothing.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter

class FeatureFlagRouter(
    private val flipper: FeatureFlipper,
    private val presenter: DeviceLayoutPresenter,
) {
    fun routeByFeatureFlag() {
        when (flipper.getFeatureState(FeatureFlag.INTERNATIONAL_BANK_TRANSFER)) {
            FeatureState.ENABLED -> presenter.onRetry()
            FeatureState.DISABLED, FeatureState.HIDDEN -> presenter.handleError()
            else -> Unit
        }
    }
}
