/*
 * Abstraction over fingerprint hardware presence and enrollment, queried by
 * FingerprintAuthenticator.
 */
package fr.lorveto.profile.fingerprint

interface FingerprintWrapper {

    fun isHardwareDetected(): Boolean

    fun hasEnrolledFingerprints(): Boolean

}
