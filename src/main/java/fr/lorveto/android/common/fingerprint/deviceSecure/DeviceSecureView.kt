/*
 * Callbacks through which the security check reports its secure or not-secure outcome.
 */
package fr.lorveto.android.common.fingerprint.deviceSecure

interface DeviceSecureView {
	fun showDeviceNotSecure()

	fun showDeviceSecure()
}
