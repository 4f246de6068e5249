/*
 * Wires the weather screen. The presenter implementation is wrapped in AsyncWeatherLoader with the
 * given executor. The view side is a ValueHolder built on the main-thread executor.
 */
package fr.lorveto.android.common.profile.weather

import android.content.res.Resources
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class WeatherModule {

    fun createWeatherPresenter(interactor: WeatherPrefInteractor, errorPresenter: ErrorProvider, view: WeatherView, executor: Executor, resources: Resources, featureFlipper: FeatureFlipper): WeatherPresenter = AsyncWeatherLoader(
            executor,
            WeatherPresenterImpl(interactor, errorPresenter, view, resources, featureFlipper)
    )

    /**
     * Returns the decorated WeatherView, which can then be passed as the view to
     * createWeatherPresenter.
     */
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<WeatherView>): WeatherView = decorator.getDecorated()

    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<WeatherView> = MainThreadWeatherView(
            executor
    )
}
