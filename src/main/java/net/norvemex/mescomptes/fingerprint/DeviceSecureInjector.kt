/*
 * Declares the single injection entry point that fills the fingerprint activation screen's fields.
 */
package net.norvemex.mescomptes.fingerprint

interface DeviceSecureInjector {
    fun inject(activity: FingerprintActivationActivity)
}
