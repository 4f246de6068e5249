/*
 * Declares the single entry point that triggers the device security check.
 */
package fr.lorveto.android.common.fingerprint.deviceSecure

interface DeviceSecureAction {
	fun check()
}
