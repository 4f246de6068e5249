/*
 * Decides whether the parameter is shown and pushes that decision to the presenter. It is visible
 * only when the MULTI_PROFIL feature flag is enabled and biometrics are enabled in the session.
 */
package fr.lorveto.multiprofile.parametervisibility

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class VisibilityInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val presenter: ParameterVisibilityPresenter
) {

    fun updateVisibility() {
        // Because && short-circuits, the session is not read while the flag is off.
        presenter.setVisible(
            featureFlipper.isEnabled(FeatureFlag.MULTI_PROFIL) && sessionRepository.isBiometricEnabled
        )
    }
}
