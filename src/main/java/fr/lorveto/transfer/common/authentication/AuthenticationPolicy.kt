/*
 * Decides whether authentication is required and whether KeyPass can be used. It combines three
 * inputs: the KeyPass enabled status, whether the device is a tablet, and whether KeyPass is
 * activated on this device.
 */
package fr.lorveto.transfer.common.authentication

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.BnpNetworkException

class AuthenticationPolicy(
        private val deviceManager: DeviceInfoManager,
        private val keyPassStatusRepository: StatusRepository,
        private val keypassActivatedOnDeviceCheckRepository: StatusFacade
) {

    fun isAuthenticationRequired(): Boolean {
        try {
            return when {
                !keyPassStatusRepository.getIsEnabled() -> true
                deviceManager.isTablet -> true
                else -> !keypassActivatedOnDeviceCheckRepository.isActivated()
            }
        } catch (e: BnpNetworkException) {
            // If any of the three checks throws BnpNetworkException, authentication is required.
            return true
        }
    }

    fun canUseKeypass(): Boolean {
        // Unlike isAuthenticationRequired, this skips the enabled status and does not catch
        // network exceptions.
        return !deviceManager.isTablet && keypassActivatedOnDeviceCheckRepository.isActivated()
    }

}
