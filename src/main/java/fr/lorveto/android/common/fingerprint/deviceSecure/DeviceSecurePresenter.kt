/*
 * Reports device security to its view on each check: usable fingerprint shows the device as
 * secure, anything else as not secure.
 */
package fr.lorveto.android.common.fingerprint.deviceSecure

import fr.lorveto.profile.fingerprint.FingerprintAuthenticator

class DeviceSecurePresenter(val view: DeviceSecureView, val fingerprintAvailabilityComputer: FingerprintAuthenticator) : DeviceSecureAction {

	override fun check() {

		if (fingerprintAvailabilityComputer.isFingerprintUsable()) {
			view.showDeviceSecure()
		} else {
			view.showDeviceNotSecure()
		}
	}

}
