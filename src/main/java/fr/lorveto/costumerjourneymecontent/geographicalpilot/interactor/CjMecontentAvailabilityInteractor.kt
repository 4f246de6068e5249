/*
 * Decides whether CjMecontent is available from two feature flags and the session lock, then hands
 * the result and the session segment to the presenter. The rules are evaluated in order, so a
 * locked session with ROI_ASSISTANCE on wins over an enabled CLIENT_MECONTENT flag.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor

import fr.lorveto.costumerjourneymecontent.geographicalpilot.PilotAvailabilityPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class CjMecontentAvailabilityInteractor(
    private val presenter: PilotAvailabilityPresenter,
    private val sessionRepository: SessionStore,
    private val featureFlipper: FeatureFlipper,
) {
    fun execute() {
        val availability = when {
            featureFlipper.isEnabled(FeatureFlag.ROI_ASSISTANCE) && sessionRepository.isLocked ->
                CjMecontentAvailability.Unavailable
            featureFlipper.isEnabled(FeatureFlag.CLIENT_MECONTENT) -> CjMecontentAvailability.Available
            else -> if (featureFlipper.isDisabled(FeatureFlag.CLIENT_MECONTENT)) {
                CjMecontentAvailability.FeatureDisabled
            } else {
                CjMecontentAvailability.Unavailable
            }
        }

        presenter.present(availability, sessionRepository.segment)
    }
}
