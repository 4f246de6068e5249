/*
 * Forwards the developer menu actions to the interactor's feature loading. Each call builds a new
 * VersioningConfiguration from the device's operating-system version and the injected application
 * name and version name. Because the version is read on every call, each request uses the value
 * the device manager reports at that moment.
 */
package fr.lorveto.android.common.developer.menu

import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.developer.DeveloperMenuInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName

class VersioningActions(
        private val interactor: DeveloperMenuInteractor,
        private val deviceManager : DeviceInfoManager,
        private val applicationName: ApplicationName,
        private val versionName: String
) :
        DeveloperMenuActions {

    /**
     * Passes the keyword as a named argument alongside the configuration.
     */
    override fun search(searchWord: String) {
        interactor.loadFeatures(
            configuration = VersioningConfiguration(
                operatingSystem = OperatingSystem(deviceManager.version),
                application = Application(
                    applicationName = applicationName,
                    version = versionName
                )
            ),
            searchWord = searchWord
        )
    }

    /**
     * Builds the same configuration as search but passes no keyword, so loadFeatures uses whatever
     * its own default is for that parameter.
     */
    override fun refresh() {
        interactor.loadFeatures(
            VersioningConfiguration(
                operatingSystem = OperatingSystem(deviceManager.version),
                application = Application(
                    applicationName = applicationName,
                    version = versionName
                )
            )
        )
    }
}
