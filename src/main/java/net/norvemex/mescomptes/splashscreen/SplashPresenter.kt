package net.norvemex.mescomptes.splashscreen

import fr.lorveto.android.common.checkscan.JalriLorConfig
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar
import fr.lorveto.android.common.splashscreen.SplashPresenter2
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.OperatingSystem
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade

/**
 * All behaviour comes from the shared splash presenter; this subclass only supplies the
 * app-specific versioning request.
 */
class SplashPresenter(
    versioningInteractor: VersioningInteractor,
    view: SplashPresenter2,
    deviceManager: DeviceInfoManager,
    networkManager: ConnectivityStatus,
    errorPresenter: ErrorProvider,
    keyPassWrapper: KeyPassFacade,
    keypassRewriteManager: KeypassRewriteManager,
    versioningInitializer: VersioningHandler,
    featureFlipper: FeatureFlipper,
    checkScanInitializer: JalriLorConfig,
    asyncSplashInitialization: FcmTokenRegistrar
) : fr.lorveto.android.common.splashscreen.SplashPresenter(
    versioningInteractor = versioningInteractor,
    view = view,
    deviceManager = deviceManager,
    networkManager = networkManager,
    errorPresenter = errorPresenter,
    keyPassWrapper = keyPassWrapper,
    keypassRewriteManager = keypassRewriteManager,
    versioningInitializer = versioningInitializer,
    featureFlipper = featureFlipper,
    checkScanInitializer = checkScanInitializer,
    asyncSplashInitialization = asyncSplashInitialization
) {

    /**
     * The versioning check sends the device OS version together with this app's name and a fixed
     * version string.
     */
    override fun getVersioningRequest(): VersioningConfiguration {
        // The version literal is hard-coded, so it has to be updated by hand on each release or
        // the versioning check reports the wrong app version.
        return VersioningConfiguration(
            operatingSystem = OperatingSystem(deviceManager.version),
            application = Application(
                applicationName = ApplicationName.MESCOMPTES,
                version = "4.58.1"
            )
        )
    }
}
