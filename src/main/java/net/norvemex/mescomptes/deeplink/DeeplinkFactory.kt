/*
 * Assembles the deeplink routing objects: it wraps a MainThreadExecutor in a proxy that holds the
 * router view, hands the view back out of that holder, and builds a DeeplinkRouter from session,
 * versioning, logout, device, feature-flag and provider collaborators. The router is then wrapped
 * with a separate Executor. No state is kept between calls, so each call builds new objects.
 */
package net.norvemex.mescomptes.deeplink

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.deeplink.DeeplinkRouter as DeeplinkController
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class DeeplinkFactory {

    /**
     * The proxy lets calls to the router view be run through the given MainThreadExecutor.
     */
    fun createExecutorDecorator(executor: MainThreadExecutor) : ValueHolder<DeeplinkRouterView> =
        DeeplinkExecutorProxy(executor)

    /**
     * Returns the view the holder currently decorates, read through getDecorated. The router
     * receives this object, not the holder itself.
     */
    fun unwrapRouterView(decorator: ValueHolder<DeeplinkRouterView>) : DeeplinkRouterView =
        decorator.getDecorated()

    fun createDeeplinkController(routerView: DeeplinkRouterView,
                                 versioningInteractor: VersioningInteractor,
                                 logoutInteractor: LogoutInteractor,
        executor: Executor,
                                 sessionRepository: SessionStore,
                                 deviceManager: DeviceInfoManager,
                                 featureFlipper: FeatureFlipper,
                                 deeplinkProvider: GreenDeeplinkProvider
    ): DeeplinkController {
        // The arguments follow DeeplinkRouter's constructor order, which is not the order of this
        // method's parameters.
        val router = DeeplinkRouter(
                featureFlipper,
                sessionRepository,
                versioningInteractor,
                logoutInteractor,
                routerView,
                deviceManager,
                deeplinkProvider
        )
        // The router is returned wrapped in ExecutorDeeplink with the given executor, typed as the
        // shared DeeplinkController.
        return ExecutorDeeplink(executor, router)
    }

}
