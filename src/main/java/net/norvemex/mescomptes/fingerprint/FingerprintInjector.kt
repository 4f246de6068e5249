/*
 * Declares the injection entry point for the fingerprint activation activity.
 */
package net.norvemex.mescomptes.fingerprint

interface FingerprintInjector {

    fun inject(activity: FingerprintActivationActivity)
}
