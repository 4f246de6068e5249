/*
 * Turns feature flags into view calls. load shows the ORL state from DEMAT_ORL and shows or hides
 * the deactivation button from DEMAT_ORL_DEACTIVATION. handleDeactivation opens deactivation, or
 * shows an error built by the ErrorPresenter.
 */
package fr.lorveto.demat.notsubscribed.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.featureflipper.FeatureFlag.DEMAT_ORL
import fr.lorveto.shared.featureflipper.FeatureFlag.DEMAT_ORL_DEACTIVATION
import fr.lorveto.shared.featureflipper.FeatureFlipper

class NotSubscribedControllerImpl(
  private val featureFlipper: FeatureFlipper,
  private val view: NotSubscribedView,
  private val baseErrorPresenter: ErrorPresenter
): NotSubscribedController {

  override fun load() {
    if (featureFlipper.isEnabled(DEMAT_ORL)) {
      view.showOrlEnabled()
    } else {
      view.showOrlDisabled()
    }
    // Button visibility uses isVisible, but handleDeactivation checks isEnabled. A flag that is
    // visible but not enabled shows the button, and tapping it gives the FeatureDisabledException
    // error.
    if (featureFlipper.isVisible(DEMAT_ORL_DEACTIVATION)) {
      view.showDeactivationButton()
    } else {
      view.hideDeactivation()
    }
  }

  override fun handleDeactivation() {
    if (featureFlipper.isEnabled(DEMAT_ORL_DEACTIVATION)) {
      view.showDeactivation()
    } else {
      view.showError(baseErrorPresenter.toDisplayModel(FeatureDisabledException()))
    }
  }
}
