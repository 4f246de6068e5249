/*
 * Builds a versioning configuration that pairs the operating system version, read from the device
 * manager, with this application's name and a fixed version string.
 */
package net.norvemex.mescomptes.versioning

import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName

class VersioningFactory2 {

    fun createVersioning(deviceManager: DeviceInfoManager) = VersioningConfiguration(
        OperatingSystem(deviceManager.version),
        Application(ApplicationName.MESCOMPTES, "4.58.1")
    )
}
