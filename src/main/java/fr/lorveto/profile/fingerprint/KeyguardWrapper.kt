/*
 * Abstraction over whether the device lock screen is secured, queried by FingerprintAuthenticator.
 */
package fr.lorveto.profile.fingerprint

interface KeyguardWrapper {

    fun isKeyguardSecure(): Boolean

}
