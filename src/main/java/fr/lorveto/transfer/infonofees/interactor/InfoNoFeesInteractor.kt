/*
 * Chooses the next screen from the UPDATE_BENEFICIARY feature state and passes the choice to the
 * presenter, which makes the view navigate.
 */
package fr.lorveto.transfer.infonofees.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.transfer.infonofees.infrastruture.InfoNoFeesPresenter

class InfoNoFeesInteractor(
    private val presenter: InfoNoFeesPresenter,
    private val featureFlipper: FeatureFlipper,
) {

    fun execute() {
        // ENABLED leads to the new flow and DISABLED to the legacy flow; any other state shows
        // nothing and navigates nowhere.
        when (featureFlipper.getFeatureState(FeatureFlag.UPDATE_BENEFICIARY)) {
            FeatureState.ENABLED -> presenter.presentNewFlow()
            FeatureState.DISABLED -> presenter.presentLegacyFlow()
            else -> Unit
        }
    }
}
