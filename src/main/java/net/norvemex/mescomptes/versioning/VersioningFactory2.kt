package net.norvemex.mescomptes.versioning

import fr.lorveto.core.entity.versioning.Application2
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName

class VersioningFactory2 {

    /**
     * Builds the versioning configuration from the device OS version and a fixed application name
     * and version string.
     */
    fun createVersioning(deviceManager: DeviceInfoManager) = VersioningConfiguration(
        OperatingSystem(deviceManager.getVersion()),
        Application2(ApplicationName.MESCOMPTES, "4.58.1")
    )
}
