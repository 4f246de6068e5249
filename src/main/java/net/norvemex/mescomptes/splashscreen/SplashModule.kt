/*
 * Extends SplashDecoratorFactory with two factory methods for the splash screen. One builds this
 * package's SplashPresenter from its eleven collaborators. The other wraps an executor and such a
 * presenter in an ExecutorSplashLoader. Because createSplashTask takes the presenter as an
 * argument, callers build the presenter first and then pass it in with the executor.
 */
package net.norvemex.mescomptes.splashscreen

import fr.lorveto.android.common.checkscan.JalriLorConfig
import fr.lorveto.android.common.managers.ConnectivityStatus
import fr.lorveto.android.common.splashscreen.FcmTokenRegistrar
import fr.lorveto.android.common.splashscreen.SplashDecoratorFactory
import fr.lorveto.android.common.splashscreen.SplashLoader
import fr.lorveto.android.common.splashscreen.SplashPresenter2
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import java.util.concurrent.Executor

class SplashModule : SplashDecoratorFactory() {

    /**
     * SplashPresenter here resolves to the class in this package, not the common class of the same
     * name, so only the app-specific presenter is accepted.
     */
    fun createSplashTask(executor: Executor, presenter: SplashPresenter): SplashLoader {
        return ExecutorSplashLoader(executor, presenter)
    }

    /**
     * Arguments are passed by name, so featureFlipper appearing before versioningInitializer here
     * does not need to match the constructor's parameter order.
     */
    fun createSplashPresenter(
        versioningInteractor: VersioningInteractor,
        view: SplashPresenter2,
        deviceManager: DeviceInfoManager,
        networkManager: ConnectivityStatus,
        errorPresenter: ErrorProvider,
        keyPassWrapper: KeyPassFacade,
        keypassRewriteManager: KeypassRewriteManager,
        featureFlipper: FeatureFlipper,
        versioningInitializer: VersioningHandler,
        checkScanInitializer: JalriLorConfig,
        asyncSplashInitialization: FcmTokenRegistrar
    ) = SplashPresenter(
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
    )
}
