/*
 * Decides whether cashback is available: the CASHBACK feature flag and the eligibility repository
 * must both agree.
 */
package fr.lorveto.cashback.enlisted.eligibility.interactor

import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class EligibilityInteractor(
    private val featureFlipper: FeatureFlipper,
    private val cashbackEligibilityRepository: EligibilityRepository
) {

    /**
     * Recomputed on every read. Because of &&, the repository is not queried while the flag is
     * off.
     */
    val isEligible: Boolean
        get() = featureFlipper.isEnabled(FeatureFlag.CASHBACK) && cashbackEligibilityRepository.isEligible()
}
