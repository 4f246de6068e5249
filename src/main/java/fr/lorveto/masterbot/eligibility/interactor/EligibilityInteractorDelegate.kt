/*
 * Combines the MASTERBOT_PRO feature flag, the session's biometric setting and the application
 * name into three separate eligibility checks.
 */
package fr.lorveto.masterbot.eligibility.interactor

import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class EligibilityInteractorDelegate(val applicationName: ApplicationName,
                                      val featureFlipper: FeatureFlipper,
                                      val sessionRepository: SessionStore) {

    /**
     * True only when the flag is visible, biometrics are on and the app is MESCOMPTES; all three
     * must hold.
     */
    fun isProAvailable(): Boolean =
            featureFlipper.isVisible(FeatureFlag.MASTERBOT_PRO)
                    && sessionRepository.isBiometricEnabled
                    && applicationName == ApplicationName.MESCOMPTES

    /**
     * Same conditions as isProAvailable, but asks whether the flag is enabled rather than visible.
     */
    fun isProEnabled(): Boolean =
            featureFlipper.isEnabled(FeatureFlag.MASTERBOT_PRO)
                    && sessionRepository.isBiometricEnabled
                    && applicationName == ApplicationName.MESCOMPTES

    /**
     * Blocked if any one condition fails. It asks isDisabled, so it is not necessarily the exact
     * negation of isProEnabled.
     */
    fun isProBlocked(): Boolean =
            featureFlipper.isDisabled(FeatureFlag.MASTERBOT_PRO)
                    || !sessionRepository.isBiometricEnabled
                    || applicationName != ApplicationName.MESCOMPTES

}
