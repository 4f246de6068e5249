/*
 * Decides whether the contract detail list ends with a disaster-declaration CTA, based on the
 * contract's RPS code and a feature flag.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Provide Mobileo disaster declaration CTA only for concerned products
 */
class RpsCtaProvider(private val featureFlipper: FeatureFlipper) {
    /**
     * Two gates in sequence: the code must equal one of the two constants, so null or any other
     * code gives null, and then the flag must not be hidden.
     */
    fun ctaFor(rpsCode: String?): DisplayItem.Cta? {
        return when (rpsCode) {
            RPS_CODE_HABITANT_PLUS_25M2, RPS_CODE_HABITANT_25M2 -> rpsCode
            else -> null
        }?.takeIf {
            !featureFlipper.isHidden(FeatureFlag.MOBILEO_DISASTER_DECLARATION)
        }?.let {
            // A visible but disabled flag still yields a CTA, with isEnabled set to false.
            DisplayItem.Cta(CtaModel.DeclareMobileoDisaster(featureFlipper.isEnabled(FeatureFlag.MOBILEO_DISASTER_DECLARATION)))
        }
    }

    companion object {
        private const val RPS_CODE_HABITANT_25M2 = "12000000014004424"
        private const val RPS_CODE_HABITANT_PLUS_25M2 = "12000000014007424"
    }
}
