/*
 * Answers two separate questions: whether fingerprint is offered at all (flag and hardware) and
 * whether it can be used now (secure keyguard and enrolled fingerprints).
 */
package fr.lorveto.profile.fingerprint

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class FingerprintAuthenticator(
    private val fingerprintWrapper: FingerprintWrapper,
    private val keyguardWrapper: KeyguardWrapper,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * && short-circuits, so hardware is queried only when the FINGERPRINT flag is enabled.
     */
    fun isFingerprintEnabled() = featureFlipper.isEnabled(FeatureFlag.FINGERPRINT) && fingerprintWrapper.isHardwareDetected()

    fun isFingerprintUsable(): Boolean {
        // Keyguard is checked first, so enrollment is not queried when the lock screen is not
        // secure.
        if (!keyguardWrapper.isKeyguardSecure()) return false
        if (!fingerprintWrapper.hasEnrolledFingerprints()) return false

        return true
    }

}
