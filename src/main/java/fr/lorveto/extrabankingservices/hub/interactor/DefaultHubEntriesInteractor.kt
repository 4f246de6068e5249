/*
 * Builds the hub features for the current session. It returns an empty list when biometrics are
 * enabled. Otherwise it returns up to three entries, gated by two feature flags and by the
 * cashback status.
 */
package fr.lorveto.extrabankingservices.hub.interactor

import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus
import fr.lorveto.extrabankingservices.details.cashback.domain.ConsentPending
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor
import fr.lorveto.extrabankingservices.hub.domain.HubFeature
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class DefaultHubEntriesInteractor(
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val statusInteractor: CashbackStatusInteractor
) : HubEntriesInteractor {

    override fun getEntries(): List<HubFeature> {
        // When biometrics are enabled, neither the flipper nor the cashback status is consulted.
        return if (sessionRepository.isBiometricEnabled) {
            listOf()
        } else {
            // listOfNotNull keeps the order and drops each candidate whose flag is off or whose
            // status maps to null. For example, both flags off with status Active gives an empty
            // list.
            listOfNotNull(
                HubFeature.Unavailable.takeIf {
                    featureFlipper.isEnabled(FeatureFlag.CONSENT_CARBON_FOOTPRINT)
                },
                HubFeature.Disabled.takeIf {
                    featureFlipper.isEnabled(FeatureFlag.CONSENT_PAPERNEST)
                },
                when (val status = statusInteractor.getStatus()) {
                    is ConsentPending -> HubFeature.CashbackFeature(true)
                    CashbackStatus.ConsentMissing   -> HubFeature.CashbackFeature()
                    CashbackStatus.Disabled   -> HubFeature.CashbackFeature()
                    CashbackStatus.Active      -> null
                    CashbackStatus.NotEligible -> null
                }
            )
        }
    }
}
