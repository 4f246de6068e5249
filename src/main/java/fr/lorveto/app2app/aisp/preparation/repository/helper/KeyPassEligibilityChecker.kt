/*
 * Decides whether KeyPass can be offered: the device must not be a tablet and the activation
 * facade must report KeyPass as activated.
 */
package fr.lorveto.app2app.aisp.preparation.repository.helper

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.managers.DeviceInfoManager

class KeyPassEligibilityChecker(
    private val deviceManager: DeviceInfoManager,
    private val keyPassStatusRepository: StatusRepository,
    private val keypassActivatedOnDeviceCheckRepository: StatusFacade
) {
    /**
     * Short-circuits, so activation is never queried on tablets.
     */
    fun isAvailable(): Boolean {
        return !deviceManager.isTablet && keypassActivatedOnDeviceCheckRepository.isActivated()
    }
}
