/*
 * Reports a pro user as restricted only for the HELLOBANK application and only while the
 * HB_FREELANCE flag is off. Any other application, or the flag turned on, means no restriction
 * regardless of segment.
 */
package fr.lorveto.authentication.rpim.login.interactor

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Tells if user is restricted from the application by it being pro.
 */
class ProRestrictionChecker(
    private val applicationName: ApplicationName,
    private val featureFlipper: FeatureFlipper
) {

    fun isProRestricted(segment: ProfileType): Boolean {
        return when {
            isNotHelloBank() -> false
            canAccessHelloBankFreelance() -> false
            else -> segment == ProfileType.PRO
        }
    }

    private fun isNotHelloBank(): Boolean {
        return applicationName != ApplicationName.HELLOBANK
    }

    /**
     * The flag is queried on every call rather than cached in this checker.
     */
    private fun canAccessHelloBankFreelance(): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.HB_FREELANCE)
    }
}
