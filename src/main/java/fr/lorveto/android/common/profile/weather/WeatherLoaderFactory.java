/*
 * Dagger provider for the WeatherPresenter. It hands the interactor, error mapper, view, executor,
 * Resources and FeatureFlipper to WeatherModule.createWeatherPresenter and rejects a null result
 * with a NullPointerException.
 */
package fr.lorveto.android.common.profile.weather;

import android.content.res.Resources;

import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class WeatherLoaderFactory {
    public static WeatherPresenter provideLoader(WeatherModule module, WeatherPrefInteractor interactor, ErrorProvider errorMapper, WeatherView view, Executor executor, Resources resources, FeatureFlipper featureFlipper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createWeatherPresenter(interactor, errorMapper, view, executor, resources, featureFlipper));
    }
}
