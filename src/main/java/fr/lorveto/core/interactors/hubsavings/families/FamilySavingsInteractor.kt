/*
 * Shows the aggregation toggle only when the profile settings are enabled and the user is not
 * authenticated, the life insurance hub flag is off, and at least one of the client or risk
 * profile flags is on. The presenter then gets both profile flags so it can show either profile.
 */
package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class FamilySavingsInteractor(
    private val savingsDataPresenter: SavingsDataView,
    private val sessionRepository: SessionStore,
    private val infosClientRepository: AuthenticationRepository,
    private val featureFlipper: FeatureFlipper
) {

    fun refreshSavingsData() {
        try {
            // A SessionStore.SessionException thrown while reading the profile lands in the catch
            // below, so nothing is shown and no error reaches the presenter.
            if (sessionRepository.profile.settings.isEnabled && !infosClientRepository.isAuthenticated) {
                // pas d'affichage si le hub assurance vie est actif, ni si aucun des deux profils n'est disponible
                if (!featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB)
                    && (featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE)
                            || featureFlipper.isEnabled(FeatureFlag.RISK_PROFILE))
                ) {
                    savingsDataPresenter.showAggregationToggle(
                        featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE),
                        featureFlipper.isEnabled(FeatureFlag.RISK_PROFILE)
                    )
                }
            }
        } catch (e: SessionStore.SessionException) {
        }
    }
}
