/*
 * Wires the home drawer. createExecutorDecorator wraps a MainThreadExecutor in a ValueHolder, and
 * provideHomeView takes the HomeView2 that holder decorates. createHomePresenter hands that view
 * to a DashboardPresenter, then wraps the presenter in an ExecutorHomeController returned as
 * DrawerActions. The view must be obtained first, since the presenter needs it at construction.
 */
package net.norvemex.mescomptes.home

import android.content.res.Resources
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.authentication.interactor.SessionInfosInteractor
import fr.lorveto.hubproduct.interactors.ClientInfosChecker
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

class HomeModule {

    fun createHomePresenter(session: SessionStore,
                            userPresenter: ProfileDisplayModelMapper,
                            infosClientInteractor: SessionInfosInteractor,
                            view: HomeView2,
                            executor: Executor,
                            featureFlipper: FeatureFlipper,
                            deviceManager: DeviceInfoManager,
                            underAgeCheckerInteractor: ClientInfosChecker,
                            offersNewDrawerIndicatorInteractor: OffersNewDrawerIndicatorInteractor,
                            resources: Resources
    ): DrawerActions {
        // Every dependency except executor goes to the presenter; executor is kept for the
        // controller alone.
        val presenter = DashboardPresenter(session, userPresenter, infosClientInteractor, view, featureFlipper, deviceManager, underAgeCheckerInteractor, offersNewDrawerIndicatorInteractor, resources)
        return ExecutorHomeController(executor, presenter)
    }

    /**
     * Returns whatever the holder decorates, so it is meant to receive the holder built by
     * createExecutorDecorator.
     */
    fun provideHomeView(decorator: com.elnovex.executordecorator.ValueHolder<HomeView2>): HomeView2 {
        return decorator.getDecorated()
    }

    fun createExecutorDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<HomeView2> {
        return HomeExecutorDelegate(executor)
    }
}
