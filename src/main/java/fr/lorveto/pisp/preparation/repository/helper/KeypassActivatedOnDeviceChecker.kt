package fr.lorveto.pisp.preparation.repository.helper

import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.managers.DeviceInfoManager

/**
 * Service to check if security is activated on device.
 *
 * @param deviceManager Access to device informations (for tablet detection).
 * @param keypassActivatedOnDeviceCheckRepository Repository for security status.
 */
class KeypassActivatedOnDeviceChecker(
    private val deviceManager: DeviceInfoManager,
    private val keypassActivatedOnDeviceCheckRepository: StatusFacade
) {

    /**
     * Keypass is treated as unavailable on tablets whatever the activation status; the device
     * check short-circuits, so the status facade is only queried on non-tablet devices.
     */
    fun isKeypassAvailable() = !deviceManager.isTablet &&
            keypassActivatedOnDeviceCheckRepository.isActivated()
}
